/*
 * Animates moving the object named by id by a fixed offset taken from parameters 0 and 1, spread
 * over a number of interframes. toExecute is called repeatedly. The first call of a run records
 * the start position and the per-frame step. Each later call places the object at the start plus i
 * steps and returns true. Once i reaches the count, it snaps to the full offset, returns false and
 * re-arms firstTime. In reverse the offset is negated. modifyBuilderState applies the whole offset
 * in the LeoState and records the interframe count on the previous frame's object.
 */
package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Graphics;

public class MoveRelative extends ACommandMethod{
   
   protected float xD, yD, xDelta, yDelta, xIncr, yIncr, xAct, yAct;
   protected ACommandDefinition toMove = null;
   protected boolean firstTime;
   protected int toMoveXPos, toMoveYPos, i;
   protected int interframesNumber;
   
	public MoveRelative(String id, String method, String[] parameter) {
	  super( id, method, parameter );

	  xD = xDelta = convertParam( this.parameter[0] );
	  yD = yDelta = convertParam( this.parameter[1] );

    yIncr = 0f;
    xIncr = 0f;

    yAct = 0f;
    xAct = 0f;
    
    try{
       // A missing or unreadable third parameter leaves 0, so the first execution falls back to
       // the painter's default count.
       interframesNumber = convertParam( this.parameter[2] );
    }catch(Exception e){
       interframesNumber = 0;
    }

    i = 0;
    firstTime = true;
	} // Constructor

	public boolean toExecute(Painter p, Graphics g, GraphicObjects gObject){
	   //parametri iniziali
	   if (firstTime){
       i = 0;

       if ( p.isReverse() ){
	        xDelta = -1f*xD;
	        yDelta = -1f*yD;
       }else{
           xDelta = xD;
           yDelta = yD;
       }

       // Any parameter? If not defaultInterframesNum.
       if ( interframesNumber <= 0 )
          interframesNumber = p.getInterframesNum();

       toMove =  gObject.get( id );

       toMoveXPos = toMove.getXPos();
       toMoveYPos = toMove.getYPos();
		// For example, an offset of 10 over 4 interframes gives a step of 2.5, so successive calls
		// place the object at +0, +2, +5 and +7, then the final call at +10.
		xIncr = xDelta/interframesNumber;
		yIncr = yDelta/interframesNumber;

       firstTime = false;
     }

     if ( i<interframesNumber ){
        xAct = (i*xIncr);
        yAct = (i*yIncr);

        i++;

            // approssimazione all'intero piu vicino
            if ( Math.abs( xAct)%1.0f > 0.5 && xAct > 0f )
            xAct += 1f;

            if ( Math.abs( yAct)%1.0f > 0.5 && yAct > 0f )
            yAct += 1f;

		toMove.setPosition( toMoveXPos+(int)xAct, toMoveYPos+(int)yAct );

		executed = false;
		return true;
     }else{
		toMove.setPosition( toMoveXPos+(int)xDelta, toMoveYPos+(int)yDelta );
       firstTime = true;
		executed = true;
		return false;
	 }
	}

	public void Reset(){
	   executed = false;
	   i = 0;
      yIncr = 0f;
      xIncr = 0f;
      yAct = 0f;
      xAct = 0f;
      firstTime = true;
   }

   /**
    * Modifies state.
    */
   public void modifyBuilderState( LeoState s ){
     GraphicObject source_obj = s.findObject( id );

     // object not found?
     if ( source_obj == null )
        System.out.println("error in " + id + "." + method);
     else{
        s.move(source_obj, (int)xD, (int)yD);
        String id = source_obj.getId();
        // The interframe count is stored on the object as found one frame back, and nextFrame then
        // returns the state to the current frame.
        s.prevFrame();
        GraphicObject source_obj_old = s.findObject(id);

       if ( source_obj_old == null )
          System.out.println("error in " + id + "." + method);
        else
         source_obj_old.setMovementInterframes(interframesNumber);
       
        s.nextFrame();
     }
   }

}//Class
