/*
 * Draws an ellipse whose stored x and y are its center, shifting by half the width and height to
 * reach the top-left origin that AWT expects. The bounding box uses the same corner.
 */
package lorbeNia.set.objects;

import talvaDor.language.JLeoScript;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * An Oval centered on its position
 */

public class OvalGO extends GraphicObject {
    
    protected int width;
    protected int height;
    
    public OvalGO(String id, int x, int y, int width, int height, Color color, boolean filled){
        super(id);
        this.x=x;
        this.y=y;
        this.width=width;
        this.height=height;
        this.color=color;
        this.filled=filled;
    }
    
    /**
     * Halving uses integer division: width 5 at x 10 starts at 8, so odd sizes reach one pixel
     * further right than left.
     */
    public void draw(JComponent b, Graphics g){
        g.setColor(color);
        if (!this.filled)
            g.drawOval(x-width/2,y-height/2,width,height);
        else g.fillOval(x-width/2,y-height/2,width,height);
    }
    
    public void doDeclaration(JLeoScript s){
        s.newOval(id,x,y,width,height,color.getRed(),color.getGreen(),color.getBlue(),filled);
    }
    
    public Rectangle getBoundingBox(){
        return new Rectangle(x-width/2, y-height/2, width, height);
    }
    
}
