/*
 * Animates moving the object named by id onto the position of the object named by parameter 0,
 * over an interframe count from parameter 1 or the painter's default. A forward first call
 * measures the distance from the mover to the target and keeps it in xD/yD. In reverse, that
 * stored distance is negated and applied from the mover's current position, so a reverse run uses
 * whatever a forward run last measured. Each call then steps like a relative move, returning true
 * until the count is reached and false after snapping to the full distance. modifyBuilderState
 * moves the LeoState object by the target-minus-source difference and stores the interframe count
 * on the previous frame.
 */
package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Graphics;

public class MoveTo extends ACommandMethod{
   
   protected String idObjectToGo;
   protected float idX, idY, xD, yD, xDelta, yDelta, xIncr, yIncr, xAct, yAct;
   protected ACommandDefinition toMove = null;
   protected ACommandDefinition objectToGo = null;
   protected boolean firstTime;
   protected int toMoveXPos, toMoveYPos, i;
   protected int interframesNumber;
   
	public MoveTo(String id, String method, String[] parameter) {
	  super( id, method, parameter );

	  idObjectToGo = this.parameter[0];

	  // The distances stay zero until the first forward execution measures them.
	  xDelta = 0;
	  xD = 0;
	  yDelta = 0;
	  yD = 0;

    yIncr = 0f;
    xIncr = 0f;

    yAct = 0f;
    xAct = 0f;
    
    try{
       interframesNumber = convertParam( this.parameter[1] );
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
       toMove =  gObject.get( id );

	   objectToGo = gObject.get( idObjectToGo );

       // se parto da principio calcolo la distanza una volta per tutte
       if (firstTime & !p.isReverse() ){
   		  idX = objectToGo.getXPos();
	   	  idY = objectToGo.getYPos();

          toMoveXPos = toMove.getXPos();
          toMoveYPos = toMove.getYPos();

	   	  // For example, a target at 100 and a mover at 40 give an xD of 60. With 3 interframes
	   	  // that yields steps of 20, so the mover is placed at 40, 60 and 80, then at 100 on the
	   	  // final call.
	   	  xD = idX - toMoveXPos;
  		  yD = idY - toMoveYPos;
       }

       // in reverse the stored distance is reused from the current position
       if (firstTime & p.isReverse() ){
         toMoveXPos = toMove.getXPos();
         toMoveYPos = toMove.getYPos();
       }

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

		xIncr = xDelta/interframesNumber;
		yIncr = yDelta/interframesNumber;

       firstTime = false;
     }

     if ( i<interframesNumber ){
        xAct = (i*xIncr);
        yAct = (i*yIncr);

        i++;

            // approssimazione all'intero pi vicino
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
   
   public void modifyBuilderState( LeoState s ){
     GraphicObject source_obj = s.findObject( id );
     GraphicObject target_obj = s.findObject( idObjectToGo );
     
     // object not found?
     if ( source_obj == null || target_obj == null )
        System.out.println("error in " + id + "." + method);
     else{
        // The builder move is an offset computed from the builder objects' current coordinates,
        // not from xD/yD.
        s.move(source_obj, target_obj.getX()- source_obj.getX(), target_obj.getY()-source_obj.getY());
        String id = source_obj.getId();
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
