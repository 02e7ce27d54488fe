/*
 * Draws an axis-aligned rectangle from its top-left corner, width and height. The constructor
 * turns negative sizes into a shifted corner with a positive extent, so draw and the bounding box
 * can use the stored values as they are.
 */
package lorbeNia.set.objects;

import talvaDor.language.JLeoScript;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 *
 * A rectangle
 */
public class RectangleGO extends GraphicObject{
    
    protected int width;
    protected int height;
        
    public RectangleGO(String id, int x, int y, int w, int h,Color color, boolean filled){
        super(id);
        // A negative w means the given x is the right edge: x=50 with w=-20 stores x=30 and width
        // 20. h is handled the same way.
        if (w < 0){
            this.x=x+w;
            width = Math.abs(w);
        }
        else{
            this.x = x;
            width=w;
        }
        if (h < 0){
            this.y = y+h;
            height=Math.abs(h);
        } else{
            this.y=y;
            height=h;
        }
        this.color=color;
        this.filled=filled;
    }
    
    
    public void draw(JComponent b, Graphics g){
        g.setColor(color);
        if (!filled)
            g.drawRect(x,y,width,height);
        else g.fillRect(x,y,width,height);
    }
    
    
    public void doDeclaration(JLeoScript s){
        s.newRectangle(id,x,y,width,height,color.getRed(),color.getGreen(),color.getBlue(),filled);
    }
    
    
    public Rectangle getBoundingBox(){
        return new Rectangle(x, y, width, height);
    }
}
