package lorbeNia.set.objects;

import talvaDor.language.JLeoScript;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * An image with a relative path
 */
public class LeoImageGO extends GraphicObject {
    
    // filled doesn't work
    protected boolean filled;
    
    /**
     * These are the width and height. Unlike CircleGO and OvalGO, x and y here are the upper left
     * corner, not the center.
     */
    protected int xWidth;
    protected int yWidth;
    protected Image image;
    protected String relativePath;
    
    public LeoImageGO(String id, int x, int y, int w, int h, String relPath, Image image){
        super(id);
        this.x = x;
        this.y = y;
        this.xWidth = w;
        this.yWidth = h;
        this.image = image;
        this.relativePath = relPath;
    }
    
    /**
     * Construct a Graphic Object with an image loaded from the absolute path,
     * first as a URL and otherwise as a local file. The relative path is the one
     * used when declaring the image in a script.
     * @param id Object id
     * @param x X coordinate of upper left corner
     * @param y Y coordinate of upper left corner
     * @param w Width
     * @param h Height
     * @param relPath The relative path which refers to the image
     * @param absPath The absolute path to the image 
     */
    public LeoImageGO(String id, int x, int y, int w, int h, String relPath, String absPath ){
        super(id);
        this.x = x;
        this.y = y;
        this.relativePath = relPath;
        // absPath is tried first as a URL. A malformed URL throws and falls back to a file path. A
        // well-formed URL that fails to load raises no exception, so it never reaches the
        // fallback.
        try{
            image = new ImageIcon(new URL(absPath) ).getImage(); 
        }
        catch (Exception e){
            ImageIcon icon = new ImageIcon(absPath);
            if ( icon == null ){
                image = null;
            }else{
                image = icon.getImage();
            }
        }
        xWidth = w;
        yWidth = h;
    }
    
    public LeoImageGO(String id, int x, int y, String relPath, String absPath ){
        super(id);
        this.x = x;
        this.y = y;
        this.relativePath = relPath;
        try{
            image = new ImageIcon(new URL(absPath) ).getImage(); 
        }
        catch (Exception e){
            ImageIcon icon = new ImageIcon(absPath);
            if ( icon == null ){
                image = null;
            }else{
                image = icon.getImage();
            }
        }
        // The size comes from the image itself and is -1 while it is still unknown. With a null
        // image both sizes stay 0.
        if ( image != null ) {
            // The Canvas only serves as the ImageObserver that the size queries require.
            final Canvas imgObs = new Canvas();
            xWidth = image.getWidth(imgObs);
            yWidth = image.getHeight(imgObs);
        }
    }
    
    public LeoImageGO(String id, int x, int y, String relPath, Image image){
        super(id);
        this.x = x;
        this.y = y;
        this.image = image;
        this.relativePath = relPath;
        if ( this.image != null ) {
            final Canvas imgObs = new Canvas();
            xWidth = this.image.getWidth(imgObs);
            yWidth = this.image.getHeight(imgObs);
        }
    }
    
    public void draw(JComponent b, Graphics g) {
        if ( image != null ) {
            // The image is scaled to xWidth by yWidth, and b is notified as more pixel data
            // arrives. A null image draws nothing.
            g.drawImage(image,x,y,xWidth, yWidth, b);
        }
    }
    
    public Rectangle getBoundingBox(){
        return new Rectangle(x, y, xWidth, yWidth);
    }
    
    public void doDeclaration(JLeoScript s){
        // Only relativePath is declared, never the absolute path.
        s.newImage(id, x, y, xWidth, yWidth, relativePath);
        
    }

}
