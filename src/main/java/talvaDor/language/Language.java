/*
 * Checks parsed Leo commands and turns valid ones into command objects, returning null for
 * anything it rejects. Validating a definition registers its id and type keyword in idMap. A
 * method call is accepted only for an id already registered there, so definitions must be
 * validated before the methods that use them, and the stored type also limits which methods an id
 * may call. Instructions need no id and are checked only by keyword and argument count. Any
 * exception thrown while a command object is built is caught and reported as null, so callers see
 * a single failure value for every kind of rejection.
 */
package talvaDor.language;

import talvaDor.command.definition.ACommandDefinition;
import talvaDor.command.definition.Circle;
import talvaDor.command.definition.LeoImage;
import talvaDor.command.definition.Line;
import talvaDor.command.definition.Oval;
import talvaDor.command.definition.PolygonD;
import talvaDor.command.definition.Rectangle;
import talvaDor.command.definition.Set;
import talvaDor.command.definition.Text;
import talvaDor.command.definition.Triangle;
import talvaDor.command.instruction.ACommandInstruction;
import talvaDor.command.instruction.BeginEnd;
import talvaDor.command.instruction.Noop;
import talvaDor.command.instruction.SetBgColor;
import talvaDor.command.instruction.SetDelay;
import talvaDor.command.instruction.SetSize;
import talvaDor.command.method.ACommandMethod;
import talvaDor.command.method.JumpAbsolute;
import talvaDor.command.method.JumpRelative;
import talvaDor.command.method.JumpTo;
import talvaDor.command.method.MoveAbsolute;
import talvaDor.command.method.MoveEndpointAbsolute;
import talvaDor.command.method.MoveRelative;
import talvaDor.command.method.MoveTo;
import talvaDor.command.method.SetActive;
import talvaDor.command.method.SetColor;
import talvaDor.command.method.SetString;
import talvaDor.command.method.SetVisibility;
import talvaDor.command.method.SmoothColor;

import java.util.HashMap;

/**
 * Represents the Leo language and does the compiling
 * process of the scripts
 */
public class Language
{
    /**
     * Maps each defined id to the keyword it was declared with, e.g. c1 to circle; entries are
     * only added, never removed, so each id can be defined only once per Language instance.
     */
    private HashMap idMap =
            new HashMap();

    /**
     * Validates the a command instruction
     *
     * @param instr the requested instruction
     * @param param the parameters of the instruction
     * @return if the instruction is validated it returns the
     * validated instruction otherwise a null
     */
    public ACommandInstruction ValidateInstruction(String instr, String[] param)
    {
        try
        {
            // Each branch pairs a keyword with its argument count as JLeoScript writes it, e.g.
            // bgColor needs exactly r, g and b; a known keyword with the wrong count falls through
            // to null. begin is accepted with any number of parameters, and end yields null, the
            // same result as an unknown keyword.
            if (LanguageConstants.BGCOLOR.equals(instr)
                    && param.length == 3)
                return new SetBgColor(instr, param);
            else if (LanguageConstants.BEGIN.equals(instr))
                return new BeginEnd(instr, param);
            else if (LanguageConstants.END.equals(instr))
                return null;
            else if (LanguageConstants.DELAY.equals(instr)
                    && param.length == 1)
                return new SetDelay(instr, param);
            else if (LanguageConstants.NOOP.equals(instr)
                    && param.length == 1)
                return new Noop(instr, param);
            else if (LanguageConstants.SIZE.equals(instr)
                    && param.length == 2)
                return new SetSize(instr, param);
            else
                return null;
        }
        catch (Exception e)
        {
            // A null param array that reaches a length check, or an exception from a constructor,
            // also ends here as null.
            return null;
        }
    }

    /**
     * Validates method calls
     *
     * @param id     the id of the method caller
     * @param method the method
     * @param param  the parameters of the method
     * @return if the process is validated it returns the final method
     * otherwise returns a null
     */
    public ACommandMethod ValidateMethod(String id, String method, String[] param)
    {
        // An unknown id rejects the call before any parameter is examined, which is why
        // definitions must be validated first.
        if (idMap.containsKey(id))
        {
            try
            {
                // Ids defined as set may not use shiftLayer, absolute or target-based moves and
                // jumps, or colour changes, while relative moves, moveEndpointAbs and setActive
                // are open to every type, and setString is only for text. The counts match
                // JLeoScript's output, e.g. moveRelative takes dx, dy and frames, so 3. moveTo and
                // jumpTo also require the target id to be defined and to differ from the caller.
                // shiftLayer produces a SetVisibility command.
                if (LanguageConstants.SHIFTLAYER.equals(method)
                        && param.length == 1
                        && !LanguageConstants.SET.equals(idMap.get(id).toString()))
                    return new SetVisibility(id, method, param);

                else if (LanguageConstants.MOVERELATIVE.equals(method)
                        && param.length == 3)
                    return new MoveRelative(id, method, param);

                else if (LanguageConstants.MOVEABSOLUTE.equals(method)
                        && param.length == 3
                        && !LanguageConstants.SET.equals(idMap.get(id).toString()))
                    return new MoveAbsolute(id, method, param);

                else if (LanguageConstants.MOVETO.equals(method)
                        && param.length == 2
                        && idMap.containsKey(param[0])
                        && !param[0].equals(id)
                        && !LanguageConstants.SET.equals(idMap.get(id).toString()))
                    return new MoveTo(id, method, param);

                else if (LanguageConstants.MOVEENDPOINTABS.equals(method)
                        && param.length == 4)
                    return new MoveEndpointAbsolute(id, method, param);

                else if (LanguageConstants.JUMPRELATIVE.equals(method)
                        && param.length == 2)
                    return new JumpRelative(id, method, param);

                else if (LanguageConstants.JUMPABSOLUTE.equals(method)
                        && param.length == 2
                        && !LanguageConstants.SET.equals(idMap.get(id).toString()))
                    return new JumpAbsolute(id, method, param);

                else if (LanguageConstants.JUMPTO.equals(method)
                        && param.length == 1
                        && idMap.containsKey(param[0])
                        && !param[0].equals(id)
                        && !LanguageConstants.SET.equals(idMap.get(id).toString()))
                    return new JumpTo(id, method, param);

                else if (LanguageConstants.SETSTRING.equals(method)
                        && param.length == 1
                        && LanguageConstants.TEXT.equals(idMap.get(id).toString()))
                    return new SetString(id, method, param);

                else if (LanguageConstants.SETCOLOR.equals(method)
                        && param.length == 3
                        && !LanguageConstants.SET.equals(idMap.get(id).toString()))
                    return new SetColor(id, method, param);

                else if (LanguageConstants.SETACTIVE.equals(method)
                        && param.length == 1)
                    return new SetActive(id, method, param);

                else if (LanguageConstants.SMOOTHCOLOR.equals(method)
                        && param.length == 4
                        && !LanguageConstants.SET.equals(idMap.get(id).toString()))
                    return new SmoothColor(id, method, param);

                else
                    return null;
            }
            catch (Exception e)
            {
                // Exceptions from a command constructor are reported as null, the same result as
                // an unmatched method.
                return null;
            }

        }
        else
            return null;
    }

    /**
     * Validates the requested command definition
     *
     * @param id         the id of the definition
     * @param definition the type of the definition
     * @param param      the parameters of the definition
     * @param baseDir    the base directory for the images
     * @return if the validation is successful it returns the
     * final created command definition
     */
    public ACommandDefinition ValidateDefinition(String id, String definition, String[] param, String baseDir)
    {
        // A definition is refused if its id is null or already used, or if no parameter array was
        // given, so a repeated id returns null rather than replacing the earlier object.
        if (!idMap.containsKey(id) && id != null && param != null)
        {
            ACommandDefinition acd = null;
            try
            {
                // Counts follow JLeoScript's argument lists: endpointLine has two points and r, g,
                // b (7); triangle has six coordinates, the colour and filled (10); rectangle and
                // oval have x, y, width, height, the colour and filled (8); circle has x, y,
                // radius, the colour and filled (7); text has x, y, size, the colour and the
                // string (7).
                if (LanguageConstants.ENDPOINTLINE.equals(definition)
                        && param.length == 7)
                {
                    acd = new Line(id, definition, param);
                    // The id is stored only after the constructor returns, so a constructor that
                    // throws leaves idMap unchanged.
                    if (acd != null)
                        idMap.put(id, definition);
                    return acd;
                }

                else if (LanguageConstants.TRIANGLE.equals(definition)
                        && param.length == 10)
                {
                    acd = new Triangle(id, definition, param);
                    if (acd != null)
                        idMap.put(id, definition);
                    return acd;
                }

                else if (LanguageConstants.RECTANGLE.equals(definition)
                        && param.length == 8)
                {
                    acd = new Rectangle(id, definition, param);
                    if (acd != null)
                        idMap.put(id, definition);
                    return acd;
                }

                else if (LanguageConstants.CIRCLE.equals(definition)
                        && param.length == 7)
                {
                    acd = new Circle(id, definition, param);
                    if (acd != null)
                        idMap.put(id, definition);
                    return acd;
                }

                else if (LanguageConstants.OVAL.equals(definition)
                        && param.length == 8)
                {
                    acd = new Oval(id, definition, param);
                    if (acd != null)
                        idMap.put(id, definition);
                    return acd;
                }

                else if (LanguageConstants.TEXT.equals(definition)
                        && param.length == 7)
                {
                    acd = new Text(id, definition, param);
                    if (acd != null)
                        idMap.put(id, definition);
                    return acd;
                }

                else if (LanguageConstants.IMAGE.equals(definition)
                        && (param.length == 3 || param.length == 5))
                {
                    // An image takes x, y and a path (3), or x, y, width, height and a path (5);
                    // baseDir is passed only to this constructor.
                    acd = new LeoImage(id, definition, param, baseDir);
                    if (acd != null)
                        idMap.put(id, definition);
                    return acd;
                }

                else if (LanguageConstants.POLYGON.equals(definition)
                        && param.length >= 10)
                {
                    // At least 10 parameters means three vertex pairs (6) plus r, g, b and filled;
                    // each further vertex adds a pair, so a square gives 12.
                    acd = new PolygonD(id, definition, param);
                    if (acd != null)
                        idMap.put(id, definition);
                    return acd;
                }

                else if (LanguageConstants.SET.equals(definition))
                {
                    // The Set is built before its members are checked. If any listed id is not yet
                    // defined, it is discarded and its own id stays unregistered, so a set can
                    // only group ids defined earlier, including other sets.
                    acd = new Set(id, definition, param);

                    for (int i = 0; i < param.length; i++)
                        if (!idMap.containsKey(param[i]))
                            return null;

                    if (acd != null)
                        idMap.put(id, definition);
                    return acd;
                }

                else
                    return null;
            }
            catch (Exception e)
            {
                // An exception from a constructor becomes null and skips the idMap update.
                return null;
            }

        }
        else
            return null;
    }
}
