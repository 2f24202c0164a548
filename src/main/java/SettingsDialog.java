import com.jgoodies.forms.factories.FormFactory;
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
	private double interval = Globals.interval;
	private double duration = Globals.duration;
	private double delay = Globals.delay;
	private double detailInterval = Globals.detailInterval;
	private double primaryAmount = Globals.primaryAmount;
	private double secondaryAmount = Globals.secondaryAmount;
	private int pages = Globals.pages;
	private JButton okButton;
	private JTextField summaryField;
	private int summaryInterval;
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
		summaryInterval = Globals.summaryInterval;
		setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		addWindowListener( new WindowClosingSaveHandler( this ) );
		setTitle( STRINGS[0] );
		setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
		setBounds( MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y, 276, 296 );
		contentPanel = new JPanel();
		contentPanel.setBorder( new EmptyBorder( 5, 5, 5, 5 ) );
		setContentPane( contentPanel );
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
			contentPanel.add( panel, STRINGS[16] );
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
				panel.add( label, STRINGS[22] );
			}
			{
				pagesField = new JTextField();
				pagesField.addFocusListener( new FocusLossHandler( this ) );
				pagesField.addActionListener( new ResetListenerSettings( this ) );
				panel.add( pagesField, STRINGS[26] );
				pagesField.setColumns( 10 );
				pagesField.setText( Globals.numberFormat.format( Globals.pages ) );
			}
			{
				JLabel label = new JLabel( STRINGS[6] );
				panel.add( label, STRINGS[8] );
			}
			{
				intervalField = new JTextField();
				intervalField.addFocusListener( new FocusLossAdapter( this ) );
				intervalField.addActionListener( new ButtonListener( this ) );
				panel.add( intervalField, STRINGS[25] );
				intervalField.setColumns( 10 );
				intervalField.setText( Globals.numberFormat.format( Globals.interval ) );
			}
			{
				JLabel label = new JLabel( STRINGS[9] );
				panel.add( label, STRINGS[19] );
			}
			{
				delayField = new JTextField();
				delayField.addFocusListener( new FieldFocusLostListener( this ) );
				delayField.addActionListener( new ResetButtonListener( this ) );
				panel.add( delayField, STRINGS[1] );
				delayField.setColumns( 10 );
				delayField.setText( Globals.numberFormat.format( Globals.delay ) );
			}
			{
				JLabel label = new JLabel( STRINGS[3] );
				panel.add( label, STRINGS[10] );
			}
			{
				durationField = new JTextField();
				durationField.addFocusListener( new FocusCommitListener2( this ) );
				durationField.addActionListener( new ClearButtonListener( this ) );
				panel.add( durationField, STRINGS[17] );
				durationField.setColumns( 10 );
				durationField.setText( Globals.numberFormat.format( Globals.duration ) );
			}
			{
				JLabel label = new JLabel( STRINGS[7] );
				panel.add( label, STRINGS[27] );
			}
			{
				detailField = new JTextField();
				detailField.addFocusListener( new DetailFocusListener( this ) );
				detailField.addActionListener( new SettingsDispatchActionListener( this ) );
				panel.add( detailField, STRINGS[23] );
				detailField.setColumns( 10 );
				detailField.setText( Globals.numberFormat.format( Globals.detailInterval ) );
			}
			{
				JLabel label = new JLabel( STRINGS[20] );
				panel.add( label, STRINGS[4] );
			}
			{
				summaryField = new JTextField();
				summaryField.addFocusListener( new SummaryFocusListener( this ) );
				summaryField.addActionListener( new SettingsEndActionListener( this ) );
				summaryField.setText( Globals.numberFormat.format( Globals.summaryInterval ) );
				summaryField.setColumns( 10 );
				panel.add( summaryField, STRINGS[30] );
			}
		}
		{
			JPanel panel = new JPanel();
			panel.setBorder( new TitledBorder( UIManager.getBorder( STRINGS[18] ), STRINGS[31], TitledBorder.LEADING, TitledBorder.TOP, null, null ) );
			contentPanel.add( panel, STRINGS[11] );
			panel.setLayout( 
				new FormLayout( 
						new ColumnSpec[]{
					ColumnSpec.decode( STRINGS[24] ),
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.PREF_COLSPEC,},
						new RowSpec[]{
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,} ) );
			{
				JLabel label = new JLabel( STRINGS[32] );
				panel.add( label, STRINGS[22] );
			}
			{
				primaryAmountField = new JTextField();
				panel.add( primaryAmountField, STRINGS[13] );
				primaryAmountField.addFocusListener( new FocusCommitListener( this ) );
				primaryAmountField.addActionListener( new SettingsPrimaryAmountActionListener( this ) );
				primaryAmountField.setColumns( 10 );
				primaryAmountField.setText( Globals.numberFormat.format( Globals.primaryAmount ) );
			}
			{
				JLabel label = new JLabel( STRINGS[5] );
				panel.add( label, STRINGS[8] );
			}
			{
				secondaryAmountField = new JTextField();
				panel.add( secondaryAmountField, STRINGS[12] );
				secondaryAmountField.addFocusListener( new FocusRefreshListener( this ) );
				secondaryAmountField.addActionListener( new FieldResetListener( this ) );
				secondaryAmountField.setColumns( 10 );
				secondaryAmountField.setText( Globals.numberFormat.format( Globals.secondaryAmount ) );
			}
		}
		{
			okButton = new JButton( STRINGS[29] );
			okButton.addActionListener( new ValueTextRefresher( this ) );
		}
		{
			JButton cancelButton = new JButton( STRINGS[21] );
			cancelButton.addActionListener( new DisposeActionListener( this ) );
			contentPanel.add( cancelButton, STRINGS[28] );
		}
		contentPanel.add( okButton, STRINGS[2] );
		
		setIconImages( Globals.iconImages );
		pack();
		setVisible( true );
	}
	
	void applyPages()
	{
		int temp;
		try
		{
			temp = Globals.numberFormat.parse( pagesField.getText() ).intValue();
		}
		catch
			( ParseException pex )
		{
			temp = Globals.pages;
		}
		if (temp < 0)
		{
			temp = 0;
		}
		pagesField.setText( Globals.numberFormat.format( temp ) );
		if (temp != Globals.pages)
		{
			Globals.pages = temp;
		}
	}
	
	void applyInterval()
	{
		double temp;
		double ans = 0.00;
		try
		{
			temp = Globals.numberFormat.parse( intervalField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			temp = Globals.interval;
		}
		if (temp < 0.00)
		{
			temp = 0.00;
		}
		intervalField.setText( Globals.numberFormat.format( temp ) );
		if (temp != Globals.interval)
		{
			Globals.interval = temp;
		}
	}
	
	void applyDelay()
	{
		double ans = 0.00;
		try
		{
			ans = Globals.numberFormat.parse( delayField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			ans = Globals.delay;
		}
		if (ans < 0.00)
		{
			ans = 0.00;
		}
		delayField.setText( Globals.numberFormat.format( ans ) );
		if (ans != Globals.delay)
		{
			Globals.delay = ans;
		}
	}
	
	void applyDetailInterval()
	{
		double ans = 0.00;
		try
		{
			ans = Globals.numberFormat.parse( detailField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			ans = Globals.detailInterval;
		}
		if (ans < 0.00)
		{
			ans = 0.00;
		}
		detailField.setText( Globals.numberFormat.format( ans ) );
		if (ans != Globals.detailInterval)
		{
			Globals.detailInterval = ans;
		}
	}
	
	void applySummaryInterval()
	{
		int temp;
		try
		{
			temp = Globals.numberFormat.parse( summaryField.getText() ).intValue();
		}
		catch
			( ParseException pex )
		{
			temp = Globals.summaryInterval;
		}
		if (temp < 0)
		{
			temp = 0;
		}
		summaryField.setText( Globals.numberFormat.format( temp ) );
		if (temp != Globals.summaryInterval)
		{
			Globals.summaryInterval = temp;
		}
	}
	
	void applyDuration()
	{
		double ans = 0.00;
		try
		{
			ans = Globals.numberFormat.parse( durationField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			ans = Globals.duration;
		}
		if (ans < 0.00)
		{
			ans = 0.00;
		}
		durationField.setText( Globals.numberFormat.format( ans ) );
		if (ans != Globals.duration)
		{
			Globals.duration = ans;
		}
	}
	
	void applyPrimaryAmount()
	{
		double ans = 0.00;
		try
		{
			ans = Globals.numberFormat.parse( primaryAmountField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			ans = Globals.primaryAmount;
		}
		if (ans < 0.00)
		{
			ans = 0.00;
		}
		primaryAmountField.setText( Globals.numberFormat.format( ans ) );
		if (ans != Globals.primaryAmount)
		{
			Globals.primaryAmount = ans;
		}
	}
	
	void applySecondaryAmount()
	{
		double ans = 0.00;
		try
		{
			ans = Globals.numberFormat.parse( secondaryAmountField.getText() ).doubleValue();
		}
		catch
			( ParseException pex )
		{
			ans = Globals.secondaryAmount;
		}
		if (ans < 0.00)
		{
			ans = 0.00;
		}
		secondaryAmountField.setText( Globals.numberFormat.format( ans ) );
		if (ans != Globals.secondaryAmount)
		{
			Globals.secondaryAmount = ans;
		}
	}
	static JTextField getPagesField( SettingsDialog arg ){return arg.pagesField;}
	static JTextField getIntervalField( SettingsDialog arg ){return arg.intervalField;}
	static JTextField getDurationField( SettingsDialog arg ){return arg.durationField;}
	static JTextField getDelayField( SettingsDialog arg ){return arg.delayField;}
	static JTextField getDetailField( SettingsDialog arg ){return arg.detailField;}
	static JTextField getSummaryField( SettingsDialog arg ){return arg.summaryField;}
	static JTextField getPrimaryAmountField( SettingsDialog arg ){return arg.primaryAmountField;}
	static JTextField getSecondaryAmountField( SettingsDialog arg ){return arg.secondaryAmountField;}
}
