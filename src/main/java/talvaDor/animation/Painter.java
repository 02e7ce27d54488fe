package talvaDor.animation;

import talvaDor.buffer.Gather;
import talvaDor.command.ICommand;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JButton;
import javax.swing.JProgressBar;

/**
 * This is the core of the jLeo player.
 * **/
public class Painter extends Canvas implements Runnable {

  /** gat and gO contains command to execute.
 *  offScreen is the graphic context where jLeo draws, image is the image shown.
 * **/
  private Gather gat; private volatile boolean pause, stop, end; private volatile int lineCounter; private volatile boolean reverse, wasGoingBack, wasGoingAhead, step, started; private Thread t;

  /**
 *  The command to process.
 * **/
  private ICommand currentCommand; private boolean ccHasNotFinish;
  /**
 *  The number of interframes, returned by getInterframesNum.
 * **/
  private int interframesNumber;
  /** delay is the wait time in milliseconds between an execution and another.
   *  delayMod is the modifier of the delay.
 * **/
  private int delay; private double delayMod;
  /**
 *  The objects list that contains the final image.
 * **/
  private GraphicObjects gO;
  /** These all are the buttons of the control panel.
 * **/
  private JButton play, playRev, pauseB, stepForward, stepBackward, minus, plus;
  /**
 * consBar and speedBar contains data to show.
 * **/
  private JProgressBar consBar, speedBar;

  /**
 * the image and its graphic context are here declared.
 * **/
  private Graphics offScreen; private Image image;

  private int widthImage, heightImage;

  /**
 * This is the object that checks the images loading in the canvas.
 * **/
  MediaTracker tracker = new MediaTracker (this);

/**
 * The default constructor.
 * @param gathering is the gather of commands to process.
 * @param contex is the graphic context.
 * @param image is the image shown.
 * @param width is the hook width.
 * @param height is the hook height.
 * **/
  public Painter (Gather gathering, Image image, Graphics contex, int width, int height) {
    super();
    widthImage = width; heightImage = height;
    gat = gathering;
    // The thread is a daemon, so it does not keep the JVM alive. It is started only by the first
    // Play or StepForward.
    t = new Thread (this, "talvaDor.animation.Painter");
    t.setPriority(Thread.NORM_PRIORITY); t.setDaemon(true);
    // lineCounter starts at -1 so that the first forward increment selects command 0.
    started=false; wasGoingAhead=true; wasGoingBack=false; reverse=false; step=false; lineCounter=-1;
    end=false; stop=false; pause=true;
    currentCommand=null; ccHasNotFinish=true;
    gO = new GraphicObjects (15, 2);
    play=null; playRev=null; pauseB=null;
    setSize(width,height);
    setBackground(Color.WHITE);
    interframesNumber=10;
    delay=10; delayMod=1;
    this.image=image; offScreen=contex;
  }

/**
 * This is the brain of the class,it processes the commands.
 * **/
  public void run () {
    int PercIns=0, LineIns=0; float NTL=0;
    end=false;

    while (true) {
try {

      if (pause) {
        if (end) {
                  play.setEnabled(false); stepForward.setEnabled(false); playRev.setEnabled(true); stepBackward.setEnabled(true);
        } else {
          // At or before the first line nothing lies behind, so the reverse controls are disabled.
          // A pending forward step leaves the pause at once.
          if (lineCounter<=0) {
            if (step && (!reverse)) { pause=false; }
            else { consBar.setValue(0); play.setEnabled(true); stepForward.setEnabled(true); playRev.setEnabled(false); stepBackward.setEnabled(false); }
          } else { play.setEnabled(true); stepForward.setEnabled(true); playRev.setEnabled(true); stepBackward.setEnabled(true); }
        }
        repaint();
        currentCommand=null;
        // This polls every 16 ms until a control method clears pause.
        while (pause) {
          try { t.sleep(16); } catch (InterruptedException ie) {}
          t.yield();
        }
        // A single step sets pause again, so only one command runs per press. The counter moves
        // only when the last direction matches the current one. A change of direction clears both
        // flags, so the line at the counter is replayed rather than skipped.
        if (step) { pause=true; } if (reverse) { if (lineCounter >= 0&wasGoingBack) {lineCounter--;} } else { if (lineCounter >= 0&wasGoingAhead) {lineCounter++;} }
      } else { if (reverse) { if (lineCounter >= 0) { lineCounter--; } } else { lineCounter++; } }

      // Stop clears gO and resets every command, each under its own lock. The thread is then held
      // until a control clears stop.
      try { if (stop) {
        lineCounter=0;
        end=false; synchronized (gO) { gO.removeAllElements (); }
        synchronized (gat) { for (int counter=0; counter<gat.size (); counter++) { ((ICommand)gat.get(counter)).Reset(); } }
        reverse=false;
        wasGoingBack=false; wasGoingAhead=false;
        consBar.setValue (0); consBar.repaint ();
        setBackground (Color.WHITE); repaint ();
        play.setEnabled(true); stepForward.setEnabled(true); playRev.setEnabled(false); stepBackward.setEnabled(false);
        pauseB.setEnabled(false);
        while (stop) {
          try { t.sleep(16); } catch (InterruptedException ie) {}
          t.yield();
       }
      }
} catch (Exception e) { }

     // The counter is past what has been gathered so far. The thread waits in 42 ms polls until
     // more commands arrive or gathering finishes.
     while ((lineCounter>=gat.size())&(!gat.checkFinish())) {
       try { t.sleep(42); } catch (InterruptedException ie) {}
       t.yield();
     }

     // Size, finish state and the element are read under the gat lock so that they agree with each
     // other.
     synchronized (gat) {
      // This is past the last command of a finished gather. The next pass pauses with only the
      // reverse controls enabled.
      if ((lineCounter>=gat.size())&gat.checkFinish()) { end=true; pause = true; } else {
        if (lineCounter>=0) {
          currentCommand=(ICommand)gat.get (lineCounter);
          PercIns=gat.getPercentage (); LineIns=gat.size ();
          // Type 1 commands join gO only when moving forward, and paint then redraws them on every
          // later frame.
          if (((currentCommand.getType ()==1) & (!reverse))) {
            gO.add(currentCommand);
          }
        }
      } gat.notify ();
     }


    if (!end) {
      // This estimates the total line count from the lines gathered so far and the gather
      // percentage. For example, 30 lines at 25% gives a bar maximum of 120.
      NTL=((float)LineIns/(float)PercIns) * 100;
      try { consBar.setMaximum((int)NTL); consBar.setValue(lineCounter); } catch (Exception e) {}
      ccHasNotFinish=true;
      // toExecute is called until it returns false, so one command may span several frames. A stop
      // ends the loop early.
      while (ccHasNotFinish & (!stop)) {
        if (currentCommand!=null) {
          synchronized (currentCommand) {
            // In reverse, type 1 commands are passed over without being executed.
            if (!((currentCommand.getType () == 1) & isReverse ())) {
              ccHasNotFinish=currentCommand.toExecute (this, offScreen, gO);
            } else ccHasNotFinish = false;
          repaint();
          }
        }
        // The thread sleeps delay*delayMod milliseconds between calls, e.g. 10 * 1.5 = 15 ms. A
        // SetDelay command runs without this wait.
        if (!currentCommand.getClass().equals(talvaDor.command.instruction.SetDelay.class)) {
           try { t.sleep ((int)(delay*delayMod));
          } catch (InterruptedException ie) {}
        }
      }
      if (pause) { play.setEnabled(true); playRev.setEnabled(true); }
    } else { consBar.setMaximum((int)NTL); consBar.setValue(lineCounter); play.setEnabled(false); playRev.setEnabled(true); pauseB.setEnabled(false); try { t.sleep(42); } catch (InterruptedException ie) {} t.yield(); }
} catch (Exception e1) {}
  // Reverse play has gone below the first line, so the image is blanked and the player stopped.
  if (lineCounter<0) { offScreen.setColor(Color.WHITE); offScreen.fillRect (0, 0, 400, 400); Stop(); repaint(); } }
  }

/**
 * Paints the drawing.
 * @param g is the webBrowser graphic context.
 * **/
    public void paint (Graphics g) {
        // Every repaint redraws the background and all active objects in gO into offScreen, then
        // copies image to the screen.
        if (started) {
          offScreen.setColor (this.getBackground ()); offScreen.fillRect(0,0, widthImage, heightImage);
          synchronized (gO) {
            for (int counter=0; counter<gO.size(); counter++) {
                if (((ACommandDefinition)gO.elementAt (counter)).isActive()) ((ACommandDefinition)gO.elementAt (counter)).toExecute(this, offScreen, gO);
            }
          }
        } else this.setBackground (Color.WHITE);
		g.drawImage(image, 0, 0, this);
	}

/**
 * This method overides java.awt.Canvas.update(Graphics g) paint method, so it suppresses the flickering.
 * @param g is the webBrowser graphic context.
 * **/
	public void update (Graphics g) {
		paint (g);
	}

/**
 * The following methods are for the Player.
 * **/
  public void Play () {
    // Only the first call starts the thread. A later call out of reverse clears both direction
    // flags so that the current line is not skipped.
    end=false; step=false; stop=false; pause = false;
    if (!started) { started=true; reverse=false; plus.setEnabled(true); minus.setEnabled(true);
                    speedBar.setVisible(true); repaint();
                    t.start (); }
    else if (reverse) { reverse=false; wasGoingBack=false; wasGoingAhead=false; } else { wasGoingAhead=true; }
  }

  public void StepForward () {
    end=false; step=true;
    // Coming from a stop, the step starts paused. Otherwise the thread is released for one
    // command.
    if (stop) { pause=true; } else { pause=false; } stop=false;
    if (!started) { started=true; reverse=false; plus.setEnabled(true); minus.setEnabled(true);
                    speedBar.setVisible(true); repaint();
                    t.start (); pause=true; }
    else if (reverse) { reverse=false; wasGoingBack=false; wasGoingAhead=false; } else { wasGoingAhead=true; }
  }

  public void PlayReverse () {
    step=false;
    // end is reached one past the last command, so leaving it steps the counter back once.
    if ((started)) { if (end) { end=false; if (lineCounter>=0) lineCounter--; } if (reverse) { wasGoingBack=true; } else { wasGoingBack=false; wasGoingAhead=false; reverse=true; } stop=false; pause=false; }
  }

  public void StepBackward () {
    step=true;
    if (started) { if (end) { end=false; if (lineCounter>=0) lineCounter--; } if (reverse) { wasGoingBack=true; } else { wasGoingBack=false; wasGoingAhead=false; reverse=true; } stop=false; pause=false; }
  }

  public void Stop () {
    lineCounter=0; stop=true; pause=false; step=false;
  }

  public void Pause () {
    pause=true;
  }

  // delayMod moves in steps of 0.1, so it is compared in tenths to avoid rounding drift.
  public void Plus () {
    // delayMod stays between 0.5 and 1.5, and a lower value means faster play. speedBar rises one
    // unit per tenth. Starting from 1.0, five presses reach 0.5 and disable plus.
    if (Math.round(delayMod*10)>5) { delayMod-=0.1; minus.setEnabled(true); speedBar.setValue(speedBar.getValue()+1); }
    if (Math.round(delayMod*10)<=5) { plus.setEnabled(false); }
  }

  public void Minus () {
    if (Math.round(delayMod*10)<15) { delayMod+=0.1; plus.setEnabled(true); speedBar.setValue(speedBar.getValue()-1); }
    if (Math.round(delayMod*10)>=15) { minus.setEnabled(false); }
  }

/** Some others methods for the Player.
 * **/
  public int getInterframesNum () {
    return interframesNumber;
  }

  public void setDelay (int value) {
    // Values under 10 ms are ignored, so delay never drops below 10.
    if (value>=10) delay=value;
  }

  public int getDelay () {
    return delay;
  }

  public boolean isReverse () {
    return reverse;
  }

  public int getLineCounter () {
    return lineCounter;
  }

  public void setPlayControl (JButton b) {
    this.play=b;
  }

  public void setPlayRevControl (JButton b) {
    this.playRev=b;
  }

  public void setPauseControl (JButton b) {
    this.pauseB=b;
  }

  public void setMinus (JButton b) {
    this.minus=b;
  }

  public void setPlus (JButton b) {
    this.plus=b;
  }

  public void setConsBar (JProgressBar pb) {
    this.consBar=pb;
  }

  public void setSpeedBar (JProgressBar pb) {
    this.speedBar=pb;
  }

  public void setStepForward (JButton b) {
    this.stepForward=b;
  }

  public void setStepBackward (JButton b) {
    this.stepBackward=b;
  }

} // End of Painter class.
