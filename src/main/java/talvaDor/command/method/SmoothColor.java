/*
 * Animates shifting the color of the object named by id by per-channel deltas from parameters 0 to
 * 2, over an interframe count from parameter 3 or the painter's default. The first call of a run
 * fixes the base color and the per-frame increments. Each later call sets the base plus i
 * increments, clamped to 0 to 255, and returns true; the last call applies the full delta, returns
 * false and re-arms firstTime. Forward runs take the base from the object's color, while reverse
 * runs take it from red, green and blue, the last channels computed by this instance, and negate
 * the deltas. modifyBuilderState applies the whole delta in the LeoState and stores the count on
 * the previous frame's object.
 */
package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Color;
import java.awt.Graphics;

public class SmoothColor extends ACommandMethod{
   
   protected float rDelta, gDelta, bDelta, rD, gD, bD, rIncr, gIncr, bIncr, rAct, gAct, bAct;
   protected ACommandDefinition toChangeColor = null;
   protected int interframesNumber;
   protected Color color;
   protected boolean firstTime = true;
   protected int toCCRed, toCCGreen, toCCBlue, red, green, blue, i;
   
	public SmoothColor(String id, String method, String[] parameter) {
	  super( id, method, parameter );

	  rD = rDelta = convertParam( this.parameter[0] );
	  gD = gDelta = convertParam( this.parameter[1] );
	  bD = bDelta = convertParam( this.parameter[2] );

      bIncr = 0f;
      gIncr = 0f;
      rIncr = 0f;

      bAct = 0f;
      gAct = 0f;
      rAct = 0f;
    
      // posso ricevere un quarto parametro a indicare il numero di interframes di movimento.
      try{
         // Without a fourth parameter the count stays 0 and is replaced by the painter's default
         // on the first execution.
         interframesNumber = convertParam( this.parameter[3] );
      }catch(Exception e){
         interframesNumber = 0;
      }

      color = null;

	  i = 0;
	} // Constructor

	public boolean toExecute(Painter p, Graphics g, GraphicObjects gObject){
  	      //parametri iniziali
       if (firstTime){
       i = 0;
       
       if ( p.isReverse() ){
	        rDelta = -1f*rD;
	        gDelta = -1f*gD;
	        bDelta = -1f*bD;
       }else{
           rDelta = rD;
           gDelta = gD;
           bDelta = bD;
       }

       // setting interframes default
       if ( interframesNumber <= 0 )
          interframesNumber = p.getInterframesNum();

       // ricalcolo per riprodurre l'avanti
       toChangeColor =  gObject.get( id );
       if (p.isReverse()){
          // These fields hold the unclamped final channels of the last forward run. For example, a
          // base of 200 with a delta of 80 ends forward at red 280, shown as 255; reverse then
          // starts from 280 and ends at 200.
          toCCRed = red;
          toCCGreen = green;
          toCCBlue = blue;
       }else{
          toCCRed = toChangeColor.getColor().getRed();
          toCCGreen = toChangeColor.getColor().getGreen();
          toCCBlue = toChangeColor.getColor().getBlue();
       }

		// For example, a delta of -9 over 3 interframes gives a step of -3, so the offsets are 0,
		// -3 and -6, then -9 on the last call. The round-up only applies to positive offsets;
		// negative ones are truncated toward zero.
		rIncr = rDelta/interframesNumber;
		gIncr = gDelta/interframesNumber;
		bIncr = bDelta/interframesNumber;

       firstTime = false;
     }

     // start committing
     if ( i<interframesNumber ){
        rAct = (i*rIncr);
        gAct = (i*gIncr);
        bAct = (i*bIncr);

        i++;

         // approssimazione all'intero pi vicino
         if ( Math.abs( rAct)%1.0f > 0.5 && rAct > 0f )
            rAct += 1f;

         if ( Math.abs( gAct)%1.0f > 0.5 && gAct > 0f )
            gAct += 1f;

         if ( Math.abs( bAct)%1.0f > 0.5 && bAct > 0f )
            bAct += 1f;

       red = toCCRed + (int)rAct;
       green = toCCGreen + (int)gAct;
       blue = toCCBlue + (int)bAct;

       color = new Color( saturationCutter(red), saturationCutter(green), saturationCutter(blue) );

       toChangeColor.setColor( color );

       executed = false;
       return true;
     }else{
       red = toCCRed + (int) rDelta;
       green = toCCGreen + (int) gDelta;
       blue = toCCBlue + (int) bDelta;

       color = new Color( saturationCutter(red), saturationCutter(green), saturationCutter(blue) );

    
       toChangeColor.setColor( color );
       firstTime = true;
       executed = true;
       return false;
	 }
	}

	public void Reset(){
	   executed = false;
	   i = 0;
      bIncr = 0f;
      gIncr = 0f;
      rIncr = 0f;
      bAct = 0f;
      gAct = 0f;
      rAct = 0f;
      firstTime = true;
   }

   /** keeps the color parameter in [0,255].
    */
   private int saturationCutter( int channel ){
    // saturation
      if ( channel < 0 ) return 0;
      else if ( channel > 255 ) return 255;
      return channel;
   }

   /** modifies builder state
    */
    public void modifyBuilderState( LeoState s ){
      GraphicObject obj = s.findObject( id );
     
      // object not found?
      if ( obj == null )
         System.out.println("error in " + id + "." + method);
      else{
         Color old_col = obj.getColor();
         int r = old_col.getRed();
         int g = old_col.getGreen();
         int b = old_col.getBlue();
         // The builder applies the whole delta to the stored color in one step, truncating the
         // float deltas toward zero before clamping.
         r += (int)rD;
         g += (int)gD;
         b += (int)bD;
         // saturation
         r = saturationCutter( r );
         g = saturationCutter( g );
         b = saturationCutter( b );
         s.setObjectColor(obj, new Color(r, g, b));
         
	      String id = obj.getId();
            s.prevFrame();
            GraphicObject obj_old = s.findObject(id);
            if ( obj_old == null )
           	System.out.println("error in " + id + "." + method);
            else{
              obj_old.setColorInterframes(interframesNumber);
            }
         s.nextFrame();
      }
   }

}//Class
