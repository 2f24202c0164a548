/**
 * Carries one lower-limit value from construction to run. When run executes, it stores the value
 * in AppState.lowerLimit, shows it through AppState.numberFormat in the frame's lower-limit field,
 * broadcasts a ChatServer message built around the formatted value, and asks the frame to refresh
 * its colors.
 */
class RateUpdater implements Runnable
{
	private double value;
	final SimulationFrame owner;
	private static final String[] STRINGS;
	
	static
	{
		String[] encoded = { "", "" };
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
			// Keys repeat every five characters; index 7, for example, gives 7 % 5 = 2 and key
			// 111.
			switch (index % 5)
			{
				case 0:
					key = 20;
					break;
				case 1:
					key = 59;
					break;
				case 2:
					key = 111;
					break;
				case 3:
					key = 90;
					break;
				default:
					key = 56;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String( chars ).intern();
	}
	
	public RateUpdater( SimulationFrame arg0, double arg1 )
	{
		super();
		this.owner = arg0;
		this.value = arg1;
	}
	
	@Override
	public void run()
	{
		AppState.lowerLimit = value;
		SimulationFrame.getLowerLimitField( this.owner ).setText( AppState.numberFormat.format( AppState.lowerLimit ) );
		ChatServer.broadcast( new StringBuilder( STRINGS[1] ).append( AppState.numberFormat.format( value ) ).append( STRINGS[0] ).toString() );
		owner.refreshColors();
	}
}
