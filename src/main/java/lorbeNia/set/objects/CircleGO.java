package lorbeNia.set.objects;

import talvaDor.language.JLeoScript;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A Circle
 */

public class CircleGO extends GraphicObject{
    
    /**
     * width is the diameter and is set only here from radius. A radius of 10 gives a width of 20.
     */
    protected int width;
    protected int radius;
    
    /**
     * @param id Identifier
     * @param x Position x
     * @param y Position y
     * @param radius Radius
     * @param color Color
     * @param filled True if the circle must be filled
     */
    public CircleGO(String id, int x, int y, int radius, Color color, boolean filled){
        super(id);
        this.x=x;
        this.y=y;
        this.radius=radius;
        this.width=2*radius;
        this.color=color;
        // The starting color is kept apart from color, which setColor can replace later.
        this.creationColor = new Color(color.getRed(), color.getGreen(), color.getBlue());
        this.filled=filled;
    }
    
    public void draw(JComponent b, Graphics g){
        g.setColor(color);
        if (!filled)
            g.drawOval(x-radius,y-radius,width,width);
        else g.fillOval(x-radius,y-radius,width,width);
    }
    
    /**
     * (x,y) is the center. Center (50,40) with radius 10 gives the box (40,30,20,20).
     */
    public Rectangle getBoundingBox(){
        return new Rectangle(x-radius, y-radius, width, width);
    }
    
    public void doDeclaration(JLeoScript s){
        s.newCircle(id,x,y,radius,color.getRed(),color.getGreen(),color.getBlue(), filled);        
    }
        
}
