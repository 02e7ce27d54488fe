package talvaDor.production;

import talvaDor.command.ICommand;
import talvaDor.language.Language;

import java.util.Vector;

/**
 * Turns the lines of a Leo script into commands: "instr(p,...)",
 * "id.method(p,...)" and "id type(p,...)"
 */
public class Parser
{
    private Language language = new Language();
    private String baseDir;

    /**
     * @param baseDir the base directory for the images
     */
    public Parser(String baseDir)
    {
        this.baseDir = baseDir;
    }

    /**
     * @param line a line of the script
     * @return the validated command, or null if the line is not one
     */
    public ICommand getCommand(String line)
    {
        int open = line.indexOf('(');
        // The last ')' is used, so a ')' inside a quoted text such as "Hi, there (1.0)" does not
        // end the parameters.
        int close = line.lastIndexOf(')');
        // Also true when the line has no ')' at all.
        if (open < 0 || close < open)
            return null;

        // the kind is decided by the text before '(' only
        String head = line.substring(0, open).trim();
        String[] param = split(line.substring(open + 1, close));
        // A dot marks a method call: for "a.moveRelative", the id is "a" and the method is
        // "moveRelative".
        int dot = head.indexOf('.');
        if (dot >= 0)
            return language.ValidateMethod(head.substring(0, dot).trim(), head.substring(dot + 1).trim(), param);

        // Two words such as "a circle" make a definition. Any other count is taken as an
        // instruction name.
        String[] words = head.split("\\s+");
        if (words.length == 2)
            return language.ValidateDefinition(words[0], words[1], param, baseDir);
        return language.ValidateInstruction(head, param);
    }

    /**
     * Splits the parameters on the commas outside double quotes,
     * trims them and strips the quotes of a text
     */
    private static String[] split(String text)
    {
        Vector param = new Vector();
        // "noop()" gets no parameters rather than one empty one.
        if (text.trim().length() == 0)
            return new String[0];

        boolean quoted = false;
        int start = 0;
        // The extra pass at i == length flushes the last parameter.
        for (int i = 0; i <= text.length(); i++)
        {
            if (i == text.length() || (text.charAt(i) == ',' && !quoted))
            {
                String p = text.substring(start, i).trim();
                // Commas inside quotes were kept, so "\"y, z\"" gives y, z. A length of at least 2
                // keeps a lone quote from being both the start and the end.
                if (p.length() > 1 && p.startsWith("\"") && p.endsWith("\""))
                    p = p.substring(1, p.length() - 1);
                param.add(p);
                start = i + 1;
            }
            else if (text.charAt(i) == '"')
                quoted = !quoted;
        }
        return (String[]) param.toArray(new String[param.size()]);
    }
}
