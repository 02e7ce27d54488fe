package lorbeNia.set.objects;

import talvaDor.language.JLeoScript;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A Square
 * It does not extend RectangleGO. It does not implement clone (override).
 * It is declared in scripts as a rectangle with equal sides.
 */

public class SquareGO extends GraphicObject{
    
    protected int side;
    
    public SquareGO(String id, int x, int y, int side,Color color, boolean filled){
        super(id);
        this.x=x;
        this.y=y;
        this.side=side;
        // Both axes flip together from one sign. (50,50) with side -10 gives corner (40,40) and
        // side 10.
        if (side < 0){
            this.x=x+side;
            this.y=y+side;
            this.side=-side;
        }
        this.color=color;
        this.filled=filled;
    }
    
    
    public void draw(JComponent b, Graphics g){
        g.setColor(color);
        if (!filled)
            g.drawRect(x,y,side,side);
        else g.fillRect(x,y,side,side);
    }
    
    
    public void doDeclaration(JLeoScript s){
        // This is declared as a rectangle with equal sides.
        s.newRectangle(id,x,y,side,side,color.getRed(),color.getGreen(),color.getBlue(),filled);
    }
    
    
    public Rectangle getBoundingBox(){
        return new Rectangle(x, y, side, side);
    }
    
}
