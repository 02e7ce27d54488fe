/*
 * Produces a Leo script one command per line. Each command is written to a file opened at
 * construction, and the full text is also kept in memory. Every command-building method formats
 * its arguments into a single line and hands it to write, which appends it to the in-memory
 * script, counts it and prints it to the file. The in-memory copy lets flushCopy and flushFileCopy
 * save the whole script to another file at any time. close must be called to finish the primary
 * file, because its PrintWriter is created without automatic flushing.
 */
package talvaDor.language;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Creates and writes in the Leo script
 */
public class JLeoScript
{
    /**
     * Name the script was opened under: the path string given to the name constructor, or only the
     * file's own name, without its directory, when built from a File.
     */
    private String scriptName;
    /**
     * Every line written so far, each followed by a newline; it grows by string concatenation in
     * write and is what the copy methods save.
     */
    private String script;
    /**
     * Only set by the File constructor; it stays null when the script is opened by name.
     */
    private File file;
    private PrintWriter out;
    /**
     * Raised by begin and lowered by end, so it holds how many begin commands are still unmatched;
     * nothing here stops it from going negative.
     */
    private int beginCounter;
    /**
     * Number of calls to write, starting at 0; it counts commands rather than newline characters.
     */
    private int lineCounter;
    /**
     * 1-based line number of the latest begin command; it stays at the default 0 until begin is
     * first called.
     */
    private int beginLine;

    public JLeoScript(String scriptName) throws IOException
    {
        this.scriptName = scriptName;

        this.script = new String();

        // FileWriter creates the file or truncates an existing one, so any earlier script at this
        // path is lost; failure to open propagates as IOException.
        this.out = new PrintWriter(
                new FileWriter(scriptName));

        beginCounter = 0;
        lineCounter = 0;
    }

    public JLeoScript(File file) throws IOException
    {
        this.file = file;

        this.scriptName = file.getName();

        this.script = new String();

        // Opens the given file the same way as the name constructor does, emptying any existing
        // content.
        this.out = new PrintWriter(
                new FileWriter(this.file));

        beginCounter = 0;
        lineCounter = 0;
    }

    public String getScriptName()
    {
        return scriptName;
    }

    public String getScript()
    {
        return this.script;
    }

    /**
     * Saves the in-memory script to another path, overwriting it; the primary file and its writer
     * are not touched, so this works both before and after close.
     */
    public void flushCopy(String newScriptName)
            throws IOException
    {
        PrintWriter outFlush
                = new PrintWriter(
                new FileWriter(newScriptName));

        outFlush.print(script);

        outFlush.close();
    }

    /**
     * Same as flushCopy, but the target is given as a File.
     */
    public void flushFileCopy(File backUpFile)
            throws IOException
    {
        PrintWriter outFlush
                = new PrintWriter(
                new FileWriter(backUpFile));

        outFlush.print(script);

        outFlush.close();
    }

    /**
     * Closing flushes the buffered lines to the primary file; after this, write still appends to
     * the in-memory script, but PrintWriter discards file output silently instead of throwing.
     */
    public void close()
    {
        this.out.close();
    }

    /**
     * Every command passes through here: it updates the in-memory copy, then the line count, then
     * the file, so a command containing a newline still counts as one line.
     */
    public void write(String command)
    {
        this.script = this.script + command + "\n";

        lineCounter++;

        out.println(command);
    }


    /**
     * LEO DRAWING COMMANDS
     */

    public void newText(String id,
                        int x,
                        int y,
                        int size,
                        int red,
                        int green,
                        int blue,
                        String text)
    {
        // Definitions are written as the id, a space, the keyword, and the arguments in
        // parentheses; the text goes between double quotes exactly as given, e.g.
        // newText("t",5,5,12,0,0,0,"Hi") writes t text(5,5,12,0,0,0,"Hi").
        String command = id + " " + LanguageConstants.TEXT + "("
                + x + "," + y + ","
                + size + ","
                + red + "," + green + "," + blue + ","
                + "\"" + text + "\"" + ")";
        write(command);
    }

    public void newTriangle(String id,
                            int xVer1,
                            int yVer1,
                            int xVer2,
                            int yVer2,
                            int xVer3,
                            int yVer3,
                            int red,
                            int green,
                            int blue,
                            boolean filled)
    {
        // Booleans concatenate as true or false, so filled closes the list after the six vertex
        // coordinates and the colour, ten arguments in all.
        String command = id + " " + LanguageConstants.TRIANGLE + "("
                + xVer1 + "," + yVer1 + ","
                + xVer2 + "," + yVer2 + ","
                + xVer3 + "," + yVer3 + ","
                + red + "," + green + "," + blue + ","
                + filled + ")";
        write(command);
    }

    public void newCircle(String id,
                          int x,
                          int y,
                          int radius,
                          int red,
                          int green,
                          int blue,
                          boolean filled)
    {
        // For example, newCircle("c1",10,20,5,255,0,0,true) writes c1
        // circle(10,20,5,255,0,0,true).
        String command = id + " " + LanguageConstants.CIRCLE + "("
                + x + "," + y + "," + radius + ","
                + red + "," + green + "," + blue + ","
                + filled + ")";
        write(command);
    }

    public void newEndpointLine(String id,
                                int x1,
                                int y1,
                                int x2,
                                int y2,
                                int red,
                                int green,
                                int blue)
    {
        String command = id + " " + LanguageConstants.ENDPOINTLINE + "("
                + x1 + "," + y1 + ","
                + x2 + "," + y2 + ","
                + red + "," + green + "," + blue + ")";
        write(command);
    }

    public void newOval(String id,
                        int x,
                        int y,
                        int xWidth,
                        int yWidth,
                        int red,
                        int green,
                        int blue,
                        boolean filled)
    {
        String command = id + " " + LanguageConstants.OVAL + "("
                + x + "," + y + ","
                + xWidth + "," + yWidth + ","
                + red + "," + green + "," + blue + ","
                + filled + ")";
        write(command);
    }

    public void newRectangle(String id,
                             int x,
                             int y,
                             int xWidth,
                             int yWidth,
                             int red,
                             int green,
                             int blue,
                             boolean filled)
    {
        String command = id + " " + LanguageConstants.RECTANGLE + "("
                + x + "," + y + ","
                + xWidth + "," + yWidth + ","
                + red + "," + green + "," + blue + ","
                + filled + ")";
        write(command);
    }

    public void newPolygon(String id,
                           int[] xVertex,
                           int[] yVertex,
                           int red,
                           int green,
                           int blue,
                           boolean filled)
    {
        // The polygon line has a variable length, so it is built in steps: the opening, then the
        // vertex pairs, then the colour and fill.
        String command = id + " " + LanguageConstants.POLYGON + "(";

        // Each vertex is emitted as x then y, so xVertex {0,10,5} with yVertex {0,0,8} gives
        // 0,0,10,0,5,8, before the colour; yVertex is read at every index of xVertex, so it must
        // be at least as long.
        for (int i = 0; i < xVertex.length; i++)
        {
            command = command + xVertex[i] + "," + yVertex[i] + ",";
        }

        command = command + red + ","
                + green + ","
                + blue + ","
                + filled + ")";

        write(command);
    }

    public void newSet(String id,
                       String[] ids)
    {
        String command = id + " " + LanguageConstants.SET + "(";
        int i;
        // The loop writes every id except the last with a trailing comma, and the last one closes
        // the list: {"a","b"} gives s set(a,b). An empty array leaves i at 0, so ids[0] throws
        // ArrayIndexOutOfBoundsException.
        for (i = 0; i < ids.length - 1; i++)
            command = command + ids[i] + ",";
        command = command + ids[i] + ")";
        write(command);
    }

    public void newImage(String id,
                         int x,
                         int y,
                         int width,
                         int height,
                         String path)
    {
        // The path is written without quotes, unlike the text in newText; this form puts the width
        // and height before the path, five arguments in all.
        String command = id + " " + LanguageConstants.IMAGE + "("
                + x + "," + y + ","
                + width + "," + height + ","
                + path + ")";
        write(command);
    }

    public void newImage(String id,
                         int x,
                         int y,
                         String path)
    {
        // Shorter image form without a size, giving three arguments instead of five.
        String command = id + " " + LanguageConstants.IMAGE + "("
                + x + "," + y + ","
                + path + ")";
        write(command);
    }

    /**
     * LEO MOVEMENT COMMANDS
     */

    public void moveRelative(String id,
                             int xDelta,
                             int yDelta,
                             int iFramesNo)
    {
        // Methods join the id and the keyword with a dot instead of a space, e.g.
        // moveRelative("c1",4,-2,10) writes c1.moveRelative(4,-2,10).
        String command = id + "." + LanguageConstants.MOVERELATIVE + "("
                + xDelta + "," + yDelta + ","
                + iFramesNo + ")";
        write(command);
    }

    public void moveAbsolute(String id,
                             int x,
                             int y,
                             int iFramesNo)
    {
        String command = id + "." + LanguageConstants.MOVEABSOLUTE + "("
                + x + "," + y + ","
                + iFramesNo + ")";
        write(command);
    }

    public void moveTo(String id1,
                       String id2,
                       int iFramesNo)
    {
        // The second id is written bare as the first argument, so it names another object rather
        // than a coordinate.
        String command = id1 + "." + LanguageConstants.MOVETO + "("
                + id2 + "," + iFramesNo + ")";
        write(command);
    }

    public void jumpRelative(String id,
                             int xDelta,
                             int yDelta)
    {
        String command = id + "." + LanguageConstants.JUMPRELATIVE + "("
                + xDelta + "," + yDelta + ")";
        write(command);
    }

    public void jumpAbsolute(String id,
                             int x, int y)
    {
        String command = id + "." + LanguageConstants.JUMPABSOLUTE + "("
                + x + "," + y + ")";
        write(command);
    }

    public void jumpTo(String id1,
                       String id2)
    {
        String command = id1 + "." + LanguageConstants.JUMPTO + "("
                + id2 + ")";
        write(command);
    }

    public void setColor(String id,
                         int r,
                         int g,
                         int b)
    {
        String command = id + "." + LanguageConstants.SETCOLOR + "("
                + r + "," + g + "," + b + ")";
        write(command);
    }

    public void smoothColor(String id,
                            int r,
                            int g,
                            int b,
                            int iFramesNo)
    {
        String command = id + "." + LanguageConstants.SMOOTHCOLOR + "("
                + r + "," + g + "," + b + ","
                + iFramesNo + ")";
        write(command);
    }

    public void setString(String id,
                          String string)
    {
        // The quotes are added here, as in newText, so callers pass the raw string.
        String command = id + "." + LanguageConstants.SETSTRING + "(\""
                + string + "\")";
        write(command);
    }

    public void shiftLayer(String id,
                           int vDelta)
    {
        String command = id + "." + LanguageConstants.SHIFTLAYER + "("
                + vDelta + ")";
        write(command);
    }

    public void setActive(String id,
                          boolean active)
    {
        String command = id + "." + LanguageConstants.SETACTIVE + "("
                + active + ")";
        write(command);

    }

    public void moveEndpointAbs(String id,
                                int n,
                                int x,
                                int y,
                                int iFramesNo)
    {
        String command = id + "." + LanguageConstants.MOVEENDPOINTABS + "("
                + n + "," + x + "," + y + "," + iFramesNo + ")";
        write(command);

    }

    /**
     * LEO NON DRAWING COMMANDS
     */

    public void setSize(int width,
                        int height)
    {
        // Instructions that belong to no object carry neither an id nor a separator, e.g.
        // setSize(640,480) writes setSize(640,480).
        String command = LanguageConstants.SIZE + "("
                + width + ","
                + height + ")";
        write(command);
    }

    public void bgColor(int r,
                        int g,
                        int b)
    {
        String command = LanguageConstants.BGCOLOR + "("
                + r + "," + g + "," + b + ")";
        write(command);
    }

    public void begin()
    {
        String command = LanguageConstants.BEGIN + "()";
        beginCounter++;
        write(command);
        // This is read after write has counted the begin line, so it holds that line's 1-based
        // number: with two lines already written, begin leaves both lineCounter and beginLine at
        // 3.
        beginLine = lineCounter;
    }

    public void end()
    {
        String command = LanguageConstants.END + "()";
        // end does not change beginLine, which keeps the line of the most recent begin.
        beginCounter--;
        write(command);
    }

    public void setDelay(int delay)
    {
        // The DELAY keyword is setDelay, so setDelay(50) writes setDelay(50).
        String command = LanguageConstants.DELAY + "(" + delay + ")";
        write(command);
    }

    public void noop(int cycles)
    {
        String command = LanguageConstants.NOOP + "(" + cycles + ")";
        write(command);

    }

}
