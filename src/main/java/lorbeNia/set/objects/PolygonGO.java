/*
 * Draws a polygon from its own copies of the vertex arrays, with the inherited x and y mirroring
 * the first vertex. moveRelative and setPosition shift every vertex together with x and y so the
 * two stay in step, while draw, the bounding box and the script declaration read the arrays
 * directly. clone gives the copy its own arrays so that clones move independently.
 */
package lorbeNia.set.objects;

import talvaDor.language.JLeoScript;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A polygon having an arbitrary number of vertices
 */

public class PolygonGO extends GraphicObject {
    protected int[] xVer;
    protected int[] yVer;
    protected int vertexNumber;
    
    public PolygonGO(String id, int[] xV, int[] yV, Color color, boolean filled){
        super(id);
        // the first vertex is the reference position
        x=xV[0];
        y=yV[0];
        this.color=color;
        vertexNumber=xV.length;
        xVer = new int[vertexNumber];
        yVer = new int[vertexNumber];
        for (int i=0;i<vertexNumber;i++){
            xVer[i]=xV[i];
            yVer[i]=yV[i];
        }
        this.filled=filled;
    }
    
    /**
     * Turns an absolute target into a delta so the shape is kept: moving a first vertex at (5,5)
     * to (20,10) shifts every vertex by (15,5).
     */
    public void setPosition(int xPos, int yPos){ moveRelative(xPos-x, yPos-y); }
    
    public void moveRelative(int dx, int dy){
        for (int i=0; i<vertexNumber; i++){
            xVer[i]+=dx;
            yVer[i]+=dy;
        }
        x+=dx;
        y+=dy;
    }
    
    public void draw(JComponent b, Graphics g){
        g.setColor(color);
        if (!filled)
            g.drawPolygon(xVer,yVer,vertexNumber);
        else g.fillPolygon(xVer,yVer,vertexNumber);
    }
    
    public void doDeclaration(JLeoScript s){
        s.newPolygon(id, xVer, yVer, color.getRed(), color.getGreen(), color.getBlue(), filled);
    }
    
    /**
     * Vertices (0,0), (4,2), (1,6) give Rectangle(0,0,4,6).
     */
    public Rectangle getBoundingBox(){
        int xmin=xVer[0];
        int ymin=yVer[0];
        int xmax=xmin;
        int ymax=ymin;
        for (int i=0; i<vertexNumber; i++){
            xmin=Math.min(xmin, xVer[i]);
            ymin=Math.min(ymin, yVer[i]);
            xmax=Math.max(xmax, xVer[i]);
            ymax=Math.max(ymax, yVer[i]);
        }
        return new Rectangle(xmin, ymin, xmax-xmin, ymax-ymin);
    }
    
    public Object clone(){
        PolygonGO obj = null;
        try{
            obj = (PolygonGO) super.clone();
        }
        catch(Exception e){
           System.out.println("cloning failed in PolygonGO"); 
        }
        // super.clone copies the array references, so without new arrays moving the clone would
        // also move the original.
        obj.xVer = new int[vertexNumber];
        obj.yVer = new int[vertexNumber];
        for (int i=0; i<vertexNumber; i++){
            obj.xVer[i] = xVer[i];
            obj.yVer[i] = yVer[i];
        }
        return obj;
    }
    
}
