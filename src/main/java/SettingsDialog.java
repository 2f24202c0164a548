/*
 * Builds a modal dialog for editing numeric settings held in AppState: pages, interval, delay,
 * duration, detail interval, summary interval and two amounts. Each text field starts from its
 * AppState value formatted with AppState.numberFormat, and gets its own focus and action listener
 * objects that receive the dialog. The apply methods share one pattern: parse the field with that
 * format, fall back to the current AppState value if parsing fails, clamp negatives to zero, write
 * the normalized text back and store the result in AppState. Static accessors hand the private
 * fields to code outside the class.
 */
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dialog;
import java.awt.MouseInfo;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class SettingsDialog extends JDialog
{
	private JPanel contentPanel;
	private JTextField pagesField, intervalField, durationField, delayField, detailField, primaryAmountField, secondaryAmountField;
	/**
	 * Copies of the AppState settings taken when the dialog object is created, because field
	 * initializers run before the constructor body.
	 */
	double interval = AppState.interval;
	double duration = AppState.duration;
	double delay = AppState.delay;
	double detailInterval = AppState.detailInterval;
	double primaryAmount = AppState.primaryAmount;
	double secondaryAmount = AppState.secondaryAmount;
	int pages = AppState.pages;
	private JButton defaultsButton;
	private JTextField summaryField;
	/**
	 * Filled from AppState at the start of the constructor body, so it matches the snapshot above.
	 */
	int summaryInterval;
	/**
	 * Text for the title, labels, borders and buttons, looked up by index; STRINGS[18] is passed
	 * to UIManager.getBorder as a key rather than shown.
	 */
	private static final String[] STRINGS;
	
	static
	{
		String[] encoded = {
			"", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "" };
		STRINGS = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++)
		{
			STRINGS[index] = decode( encoded[index] );
		}
	}
	
	// Reverses the XOR obfuscation of a string literal using a repeating five-value key
	private static String decode( String text )
	{
		// Each character is XORed with a key picked by its index modulo 5; index 6, for example,
		// gives 6 % 5 = 1 and key 78. XOR with the same key is its own inverse, and intern makes
		// equal results share one instance.
		char[] chars = text.toCharArray();
		for (int index = 0; index < chars.length; index++)
		{
			int key;
			switch (index % 5)
			{
				case 0:
					key = 32;
					break;
				case 1:
					key = 78;
					break;
				case 2:
					key = 30;
					break;
				case 3:
					key = 46;
					break;
				default:
					key = 18;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String( chars ).intern();
	}
	
	/**
	 * Create the dialog.
	 */
	public SettingsDialog()
	{
		summaryInterval = AppState.summaryInterval;
		// Application-modal blocks input to the program's other windows while the dialog is shown.
		setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		addWindowListener( new WindowClosingSaveHandler( this ) );
		setTitle( STRINGS[0] );
		setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
		// Puts the top-left corner at the mouse pointer's screen position; pack() at the end
		// replaces the 276 by 296 size.
		setBounds( MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y, 276, 296 );
		contentPanel = new JPanel();
		contentPanel.setBorder( new EmptyBorder( 5, 5, 5, 5 ) );
		setContentPane( contentPanel );
		// Outer grid: gap and growing columns alternate, so content sits in columns 2 and 4, and
		// rows 2, 4 and 6 hold the two titled panels and the buttons.
		contentPanel.setLayout( 
			new FormLayout( 
					new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.GROWING_BUTTON_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.GROWING_BUTTON_COLSPEC,},
				new RowSpec[] {
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.PREF_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,} ) );
		
		{
			JPanel panel = new JPanel();
			panel.setBorder( new TitledBorder( UIManager.getBorder( STRINGS[18] ), STRINGS[14], TitledBorder.LEADING, TitledBorder.TOP, null, null ) );
			contentPanel.add( panel, new CellConstraints( 2, 2, 3, 1 ) );
			// Inner grid: labels in column 1 and fields in column 3, with six pairs on the odd
			// rows 1 to 11 and gap rows between them.
			panel.setLayout( 
				new FormLayout( 
					new ColumnSpec[]{ 
						FormFactory.GROWING_BUTTON_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.GROWING_BUTTON_COLSPEC,},
					new RowSpec[]{
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,} ) );
			{
				JLabel label = new JLabel( STRINGS[15] );
				panel.add( label, new CellConstraints( 1, 1 ) );
			}
			{
				pagesField = new JTextField();
				pagesField.addFocusListener( new FocusLossHandler( this ) );
				// Each field gets both a focus listener and an action listener, which JTextField
				// fires when Enter is pressed, so leaving the field and pressing Enter both reach
				// an object holding this dialog.
				pagesField.addActionListener( new ApplyPagesListener( this ) );
				panel.add( pagesField, new CellConstraints( 3, 1 ) );
				pagesField.setColumns( 10 );
				// The initial text uses the same numberFormat that the apply methods parse with,
				// so unedited text parses back to the value shown.
				pagesField.setText( AppState.numberFormat.format( AppState.pages ) );
			}
			{
				JLabel label = new JLabel( STRINGS[6] );
				panel.add( label, new CellConstraints( 1, 3 ) );
			}
			{
				intervalField = new JTextField();
				intervalField.addFocusListener( new FocusLossAdapter( this ) );
				intervalField.addActionListener( new ButtonListener( this ) );
				panel.add( intervalField, new CellConstraints( 3, 3 ) );
				intervalField.setColumns( 10 );
				intervalField.setText( AppState.numberFormat.format( AppState.interval ) );
			}
			{
				JLabel label = new JLabel( STRINGS[9] );
				panel.add( label, new CellConstraints( 1, 5 ) );
			}
			{
				delayField = new JTextField();
				// FieldFocusLostListener calls applyDelay whenever this field loses focus.
				delayField.addFocusListener( new FieldFocusLostListener( this ) );
				delayField.addActionListener( new ResetButtonListener( this ) );
				panel.add( delayField, new CellConstraints( 3, 5 ) );
				delayField.setColumns( 10 );
				delayField.setText( AppState.numberFormat.format( AppState.delay ) );
			}
			{
				JLabel label = new JLabel( STRINGS[3] );
				panel.add( label, new CellConstraints( 1, 7 ) );
			}
			{
				durationField = new JTextField();
				durationField.addFocusListener( new FocusCommitListener2( this ) );
				durationField.addActionListener( new ClearButtonListener( this ) );
				panel.add( durationField, new CellConstraints( 3, 7 ) );
				durationField.setColumns( 10 );
				durationField.setText( AppState.numberFormat.format( AppState.duration ) );
			}
			{
				JLabel label = new JLabel( STRINGS[7] );
				panel.add( label, new CellConstraints( 1, 9 ) );
			}
			{
				detailField = new JTextField();
				detailField.addFocusListener( new DetailFocusListener( this ) );
				detailField.addActionListener( new ApplyDetailIntervalListener( this ) );
				panel.add( detailField, new CellConstraints( 3, 9 ) );
				detailField.setColumns( 10 );
				detailField.setText( AppState.numberFormat.format( AppState.detailInterval ) );
			}
			{
				JLabel label = new JLabel( STRINGS[20] );
				panel.add( label, new CellConstraints( 1, 11 ) );
			}
			{
				summaryField = new JTextField();
				summaryField.addFocusListener( new SummaryFocusListener( this ) );
				summaryField.addActionListener( new ApplySummaryIntervalListener( this ) );
				summaryField.setText( AppState.numberFormat.format( AppState.summaryInterval ) );
				summaryField.setColumns( 10 );
				panel.add( summaryField, new CellConstraints( 3, 11 ) );
			}
		}
		{
			JPanel panel = new JPanel();
			panel.setBorder( new TitledBorder( UIManager.getBorder( STRINGS[18] ), STRINGS[31], TitledBorder.LEADING, TitledBorder.TOP, null, null ) );
			contentPanel.add( panel, new CellConstraints( 2, 4, 3, 1 ) );
			// Second panel: labels in a default-width column and fields in a preferred-width
			// column, with one row per amount.
			panel.setLayout( 
				new FormLayout( 
						new ColumnSpec[]{
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.PREF_COLSPEC,},
						new RowSpec[]{
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,} ) );
			{
				JLabel label = new JLabel( STRINGS[32] );
				panel.add( label, new CellConstraints( 1, 1 ) );
			}
			{
				primaryAmountField = new JTextField();
				panel.add( primaryAmountField, new CellConstraints( 3, 1 ) );
				primaryAmountField.addFocusListener( new FocusCommitListener( this ) );
				primaryAmountField.addActionListener( new ApplyPrimaryAmountListener( this ) );
				primaryAmountField.setColumns( 10 );
				primaryAmountField.setText( AppState.numberFormat.format( AppState.primaryAmount ) );
			}
			{
				JLabel label = new JLabel( STRINGS[5] );
				panel.add( label, new CellConstraints( 1, 3 ) );
			}
			{
				secondaryAmountField = new JTextField();
				panel.add( secondaryAmountField, new CellConstraints( 3, 3 ) );
				secondaryAmountField.addFocusListener( new FocusRefreshListener( this ) );
				secondaryAmountField.addActionListener( new FieldResetListener( this ) );
				secondaryAmountField.setColumns( 10 );
				secondaryAmountField.setText( AppState.numberFormat.format( AppState.secondaryAmount ) );
			}
		}
		{
			defaultsButton = new JButton( STRINGS[29] );
			defaultsButton.addActionListener( new ValueTextRefresher( this ) );
		}
		{
			JButton cancelButton = new JButton( STRINGS[21] );
			cancelButton.addActionListener( new DisposeActionListener( this ) );
			contentPanel.add( cancelButton, new CellConstraints( 2, 6 ) );
		}
		// Cancel sits in column 2 and this button in column 4 of row 6; the CellConstraints fix
		// the cells, so the order of the add calls does not matter.
		contentPanel.add( defaultsButton, new CellConstraints( 4, 6 ) );
		
		// pack() sizes the dialog to its layout's preferred size. Because the dialog is modal,
		// setVisible(true) blocks until it closes, so this constructor returns only after the user
		// is done.
		setIconImages( AppState.iconImages );
		pack();
		setVisible( true );
	}
	
	/**
	 * Reads pagesField as an int. Text that fails to parse, such as empty text, keeps
	 * AppState.pages. NumberFormat.parse reads only the leading number, so "12abc" gives 12, and
	 * intValue drops any fraction, so "2.9" gives 2.
	 */
	void applyPages()
	{
		int temp;
		try
		{
			temp = AppState.numberFormat.parse( pagesField.getText() ).intValue();
		}
		catch
			( ParseException pex )
		{
			temp = AppState.pages;
		}
		if (temp < 0)
		{
			// Clamping comes after the fallback, so the result is never below 0 whichever branch
			// supplied it.
			temp = 0;
		}
		// Writing the text back replaces what the user typed with its formatted form, for example
		// "12abc" with 12.
		pagesField.setText( AppState.numberFormat.format( temp ) );
		if (temp != AppState.pages)
		{
			AppState.pages = temp;
		}
	}
	
	/**
	 * Same steps as applyPages but with doubles and no truncation: "1.5" stores 1.5, "-0.5" stores
	 * 0, and unparsable text restores AppState.interval.
	 */
	void applyInterval()
	{
		double temp;
		try
		{
			temp = AppState.numberFormat.parse( intervalField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			temp = AppState.interval;
		}
		if (temp < 0.00)
		{
			temp = 0.00;
		}
		intervalField.setText( AppState.numberFormat.format( temp ) );
		if (temp != AppState.interval)
		{
			AppState.interval = temp;
		}
	}
	
	/**
	 * Run by FieldFocusLostListener on focus loss; applies the double pattern with AppState.delay
	 * as the fallback and a floor of 0.
	 */
	void applyDelay()
	{
		// The 0.00 start value is always replaced, either by the parsed number or by the fallback
		// in the catch.
		double ans = 0.00;
		try
		{
			ans = AppState.numberFormat.parse( delayField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			ans = AppState.delay;
		}
		if (ans < 0.00)
		{
			ans = 0.00;
		}
		delayField.setText( AppState.numberFormat.format( ans ) );
		if (ans != AppState.delay)
		{
			AppState.delay = ans;
		}
	}
	
	/**
	 * Detail-interval version of the double pattern. For example, "-4" is clamped to 0, written
	 * back, and stored only if AppState.detailInterval was not already 0.
	 */
	void applyDetailInterval()
	{
		double ans = 0.00;
		try
		{
			ans = AppState.numberFormat.parse( detailField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			ans = AppState.detailInterval;
		}
		if (ans < 0.00)
		{
			ans = 0.00;
		}
		detailField.setText( AppState.numberFormat.format( ans ) );
		if (ans != AppState.detailInterval)
		{
			AppState.detailInterval = ans;
		}
	}
	
	/**
	 * Integer variant like applyPages, for AppState.summaryInterval; it does not touch the
	 * summaryInterval field copied in the constructor.
	 */
	void applySummaryInterval()
	{
		int temp;
		try
		{
			temp = AppState.numberFormat.parse( summaryField.getText() ).intValue();
		}
		catch
			( ParseException pex )
		{
			temp = AppState.summaryInterval;
		}
		if (temp < 0)
		{
			temp = 0;
		}
		summaryField.setText( AppState.numberFormat.format( temp ) );
		if (temp != AppState.summaryInterval)
		{
			AppState.summaryInterval = temp;
		}
	}
	
	/**
	 * Duration version of the double pattern; an empty field throws ParseException and is refilled
	 * with the current AppState.duration.
	 */
	void applyDuration()
	{
		double ans = 0.00;
		try
		{
			ans = AppState.numberFormat.parse( durationField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			ans = AppState.duration;
		}
		if (ans < 0.00)
		{
			ans = 0.00;
		}
		durationField.setText( AppState.numberFormat.format( ans ) );
		if (ans != AppState.duration)
		{
			AppState.duration = ans;
		}
	}
	
	/**
	 * Primary-amount version of the double pattern, fed by primaryAmountField in the second panel.
	 */
	void applyPrimaryAmount()
	{
		double ans = 0.00;
		try
		{
			ans = AppState.numberFormat.parse( primaryAmountField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			ans = AppState.primaryAmount;
		}
		if (ans < 0.00)
		{
			ans = 0.00;
		}
		primaryAmountField.setText( AppState.numberFormat.format( ans ) );
		if (ans != AppState.primaryAmount)
		{
			AppState.primaryAmount = ans;
		}
	}
	
	/**
	 * Secondary-amount version of the double pattern; a negative entry such as "-10" is shown and
	 * stored as 0.
	 */
	void applySecondaryAmount()
	{
		double ans = 0.00;
		try
		{
			ans = AppState.numberFormat.parse( secondaryAmountField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			ans = AppState.secondaryAmount;
		}
		if (ans < 0.00)
		{
			ans = 0.00;
		}
		secondaryAmountField.setText( AppState.numberFormat.format( ans ) );
		if (ans != AppState.secondaryAmount)
		{
			AppState.secondaryAmount = ans;
		}
	}
	/**
	 * Static accessors return the dialog's live field objects, so code outside the class can read
	 * or set their text through a dialog reference.
	 */
	static JTextField getPagesField( SettingsDialog arg ){return arg.pagesField;}
	static JTextField getIntervalField( SettingsDialog arg ){return arg.intervalField;}
	static JTextField getDurationField( SettingsDialog arg ){return arg.durationField;}
	static JTextField getDelayField( SettingsDialog arg ){return arg.delayField;}
	static JTextField getDetailField( SettingsDialog arg ){return arg.detailField;}
	static JTextField getSummaryField( SettingsDialog arg ){return arg.summaryField;}
	static JTextField getPrimaryAmountField( SettingsDialog arg ){return arg.primaryAmountField;}
	static JTextField getSecondaryAmountField( SettingsDialog arg ){return arg.secondaryAmountField;}
}
