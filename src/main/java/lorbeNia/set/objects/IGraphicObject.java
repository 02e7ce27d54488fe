package lorbeNia.set.objects;

import talvaDor.language.JLeoScript;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * An interface which defines what a graphic object must be able to do.
 */
public interface IGraphicObject {
    
    /**
     * @return Returns true if the object will be filled. Useful for polygons.
     */
    boolean isFilled();
    
    /**
     * @return Returns the time between color transitions during moves.
     */
    int getColorInterFrames();
    
    /**
     * @return The time between position change in the object moves.
     */
    int getMovementInterFrames();
    
    
    /**
    * Build a script instruction that would cause another scene to build this figure.
    * @param s The script where to put the command
    */
    void doDeclaration(JLeoScript s);
    
    /**
     * @return Returns x coordinate of the object
     */
    int getX();
    
    /**
     * @return Returns y coordinate of the object
     */
    int getY();
    
    
    /**
     * @param filled Set if the object must be filled
     */
    void setFilled(boolean filled);
    
    
    void setColor(Color color);
    
    
    void setColorInterframes(int colorInterframes);
    
    
    void setMovementInterframes(int movementInterframes);
    
    
    int getLayer();
    
    
    void setLayer(int layer);
    
    
    boolean getActive();
    
    
    void setActive(boolean active);
    
    /**
     * Callers must allow for throwing. SetGO always throws, and TextGO needs a prior draw call.
     */
    Rectangle getBoundingBox();
    
    /**
     * Endpoints are indexed from 0 to getEndpointNumber()-1. Outside that range the shown
     * implementations return null from getEndpoint and ignore setEndpoint.
     */
    int getEndpointNumber();
    
    Point getEndpoint(int en);
    
    void setEndpoint(int en, Point p);
    
    /**
     * b is passed as the ImageObserver when drawing images. The shown shapes ignore it.
     */
    void draw(JComponent b, Graphics g);
    
}
