/*
 * Holds the keyword text shared by JLeoScript, which writes it into scripts, and by Language,
 * which compares parsed commands against it, so both sides depend on these exact values. The
 * constants fall into three groups: object definitions, methods called on an id, and instructions
 * with no id.
 */
package talvaDor.language;

/**
 * The constant command strings used by the
 * language and the compiler
 */
public abstract class LanguageConstants
{
    public static final String ENDPOINTLINE = "endpointLine";
    public static final String TRIANGLE = "triangle";
    public static final String RECTANGLE = "rectangle";
    public static final String CIRCLE = "circle";
    public static final String OVAL = "oval";
    public static final String POLYGON = "polygon";
    public static final String TEXT = "text";
    public static final String SET = "set";
    public static final String IMAGE = "image";

    public static final String MOVERELATIVE = "moveRelative";
    public static final String MOVEABSOLUTE = "moveAbsolute";
    public static final String MOVETO = "moveTo";
    public static final String MOVEENDPOINTABS = "moveEndpointAbs";
    public static final String JUMPRELATIVE = "jumpRelative";
    public static final String JUMPABSOLUTE = "jumpAbsolute";
    public static final String JUMPTO = "jumpTo";
    public static final String SETCOLOR = "setColor";
    public static final String SMOOTHCOLOR = "smoothColor";
    public static final String SETSTRING = "setString";
    public static final String SHIFTLAYER = "shiftLayer";
    public static final String SETACTIVE = "setActive";

    /**
     * DELAY and SIZE appear in scripts as setDelay and setSize, unlike their field names.
     */
    public static final String BGCOLOR = "bgColor";
    public static final String BEGIN = "begin";
    public static final String END = "end";
    public static final String DELAY = "setDelay";
    public static final String SIZE = "setSize";
    public static final String NOOP = "noop";
}
