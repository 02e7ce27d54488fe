/*
 * Draws a straight segment stored as a start point (the inherited x and y) plus an offset to the
 * second endpoint, so the inherited moveRelative and setPosition carry the whole line. It exposes
 * exactly two editable endpoints, writes itself into a script by absolute coordinates, and reports
 * a bounding box that works for offsets in any direction.
 */
package lorbeNia.set.objects;

import talvaDor.language.JLeoScript;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A 2 endpoint line
 */

public class LineGO extends GraphicObject{
    
    /**
     * Offset from the first endpoint to the second; either part may be negative.
     */
    protected int xDiff;
    protected int yDiff;
    
    /**
     * 
     * @param id Identifier
     * @param x1 First endpoint x1
     * @param y1 First endpoint y1
     * @param x2 Second endpoint x2
     * @param y2 Second endpoint y2
     * @param color Color
     */
    public LineGO(String id, int x1, int y1, int x2, int y2, Color color){
        super(id);
        this.x=x1;
        this.y=y1;
        this.xDiff=x2-x1;
        this.yDiff=y2-y1;
        this.color=color;
    }
    
    public void draw(JComponent b, Graphics g){
        g.setColor(color);
        g.drawLine(x,y,x+xDiff,y+yDiff);
    }
    
    
    public int getEndpointNumber() { return 2; }
    
    
    public Point getEndpoint(int en) {
        if (en == 0) return new Point(x,y);
        else if (en == 1) return new Point(x+xDiff, y+yDiff);
        else return null;
    }
    
    
    /**
     * Moving endpoint 0 keeps endpoint 1 fixed: for (10,10)-(30,20), setting endpoint 0 to (15,5)
     * gives x2=30, y2=20, offset (15,15). The far end must be computed before x and y are
     * overwritten. Other indexes are ignored.
     */
    public void setEndpoint(int en, Point p) {
        if (en == 0) {
            final int x2 = x + xDiff, y2 = y + yDiff;
            xDiff = x2 - p.x;
            yDiff = y2 - p.y;
            x = p.x;
            y = p.y;
        }
        else if (en == 1) {
            xDiff = p.x - x;
            yDiff = p.y - y;
        }
    }
    
    
    public void doDeclaration(JLeoScript s){
        s.newEndpointLine(id,x,y,x+xDiff,y+yDiff,color.getRed(),color.getGreen(),color.getBlue() );
    }
    
    
    /**
     * Width and height are clamped to at least 2 so flat lines still get a box: (10,10)-(10,40)
     * gives Rectangle(10,10,2,30).
     */
    public Rectangle getBoundingBox(){
        int w = Math.abs(xDiff);
        int h = Math.abs(yDiff);
        if (w < 2) w=2;
        if (h < 2) h=2;
        return new Rectangle(Math.min(x, x+xDiff), Math.min(y, y+yDiff),
                    w, h);
    }
    
}
