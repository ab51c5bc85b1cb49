// Stand-in for the Bukkit server API: the chat colours the plug-in uses, each printed as '§' and its code.
package org.bukkit;

public enum ChatColor
{
    DARK_AQUA('3'), GRAY('7'), RED('c'), WHITE('f');

    private static final String CODES = "0123456789abcdefklmnor";
    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00A7" + code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate)
    {
        char[] text = textToTranslate.toCharArray();
        for(int i = 0; i + 1 < text.length; i++)
        {
            if(text[i] == altColorChar && CODES.indexOf(Character.toLowerCase(text[i + 1])) >= 0)
            {
                text[i] = '\u00A7';
                text[i + 1] = Character.toLowerCase(text[i + 1]);
            }
        }
        return new String(text);
    }
}
