package lorbeNia.set.objects;

import talvaDor.language.JLeoScript;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A set referring to different graphical objects by their ids.
 * This class is quite experimental. Actually you can call doDeclaration, with the
 * result of recreating a Set in a different scene. The set itself draws nothing
 * and has no bounding box.
 * Use with caution.
 */

public class SetGO extends GraphicObject{
    
    /**
     * The ids of the objects constituing the set
     */
    String[] objs;
    
    
    /**
     * The ids are copied from objID. The inherited clone is shallow, so a cloned set shares objs
     * with the original.
     */
    public SetGO(String id, String[] objID) {
        super(id);
        objs = new String[objID.length];
        for (int i = 0; i < objID.length; i++) {
            objs[i] = objID[i];
        }
    }
    
    
    /**
     * Nothing is drawn. The member objects draw themselves.
     */
    public void draw(JComponent b, Graphics g) {
        
    }
    
    
    public void doDeclaration(JLeoScript s) {
        s.newSet(id, objs);
    }
    
    
    /**
     * This always throws, so code gathering bounding boxes must skip SetGO.
     */
    public Rectangle getBoundingBox() {
        throw new UnsupportedOperationException("Method getBoundingBox() not yet implemented.");
    }
    
}
