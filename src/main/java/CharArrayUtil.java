/**
 * Builds a String from a char array that stops just before the first NUL character, or spans the
 * whole array when there is none.
 */
public class CharArrayUtil
{
    public static String fromChars(char[] chars)
    {
        String result;
        for (int i = 0; i < chars.length; i++)
        {
            if (chars[i] == '\0')
            {
                result = new String(chars, 0, i);
                return result;
            }
        }
        result = new String(chars);
        return result;
    }
}
