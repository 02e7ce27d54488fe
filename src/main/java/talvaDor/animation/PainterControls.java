/*
 * Builds the player's control panel from icon buttons and progress bars, hands those components to
 * the Painter and Retriever so they can update them, and turns button clicks into player actions.
 * Icons are loaded from guiUrl before any component is built, because each button takes its icon
 * when it is created. Each click first sets the panel's own enabled states and then calls a
 * wrapper method. Play and StepForward call ret.Retrive() before the painter acts. The painter's
 * thread later enables and disables the same buttons from its run loop, so button state is shared
 * between both classes.
 */
package talvaDor.animation;

import talvaDor.production.Retriever;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 *  This class is the jLeo control panel graphic interface.
 * **/
public class PainterControls extends JPanel implements ActionListener {

/** painter is the jLeo player.
   *  ret is the jLeo retriever.
 *  All the following are components of the interface.
 * **/
  protected Painter painter; protected Retriever ret;
  /**
   * Normal and rollover icons. If a URL is malformed, loading stops at that icon and it and every
   * later field stay null, so those buttons are built without an icon.
   */
  protected ImageIcon play, stepForward, playRev, stepBackward, stop, pause, plus, minus;
  protected ImageIcon playRoll, playRevRoll, stopRoll, pauseRoll, plusRoll, minusRoll, stepForwardRoll, stepBackwardRoll;
  protected ImageIcon upperSide, lowerSide, rightSide, leftSide;
  /**
   * RetBar is handed to the retriever, while ConsBar and speedBar go to the painter, which writes
   * their values.
   */
  protected JProgressBar RetBar, ConsBar, speedBar;
  protected JButton stopButt, playButt, playRevButt, pauseButt, minusButt, plusButt, stepForwardButt, stepBackwardButt;

  /**
   * Builds nothing and leaves every field null until initComponents is called.
   */
  protected PainterControls () { }

/**
 *  The default constructor.
 * @param painter is the jLeo player.
 * @param ret is the jLeo retriever.
 * @param guiUrl is the jLeo graphical user interface URL.
 * **/
  public PainterControls (Painter painter, Retriever ret, String guiUrl) {
    super();
    // A malformed URL throws and would otherwise abort construction. Here it only stops icon
    // loading, and the panel is still built.
    try { loadRemoteImage(guiUrl); } catch (Exception e) { }
    // Must run after loadRemoteImage, since the icon fields are read when each JButton is created.
    initComponents(painter, ret);
  }

/**
 *  Inits the control panel.
 * **/
  protected void initComponents (Painter painter, Retriever ret) {
    setBackground (new Color (184, 184, 184));
    // With no layout manager, every setBounds is an absolute pixel position. The border labels
    // span x 0 to 400 and y 0 to 70.
    setLayout (null);
    this.painter=painter; this.ret=ret;
    // The transport buttons sit in a row 40 pixels apart: stop 105, playRev 145, stepBackward 185,
    // stepForward 225, play 265, pause 305.
    stopButt = new JButton (stop);
    stopButt.setRolloverEnabled (true); stopButt.setRolloverIcon(stopRoll); stopButt.setBackground (new Color (184, 184, 184));
    stopButt.setBounds (105, 15, 30, 30); stopButt.setBorder (null);
    stopButt.addActionListener (this); add (stopButt);
    playRevButt = new JButton (playRev);
    playRevButt.setRolloverEnabled (true); playRevButt.setRolloverIcon(playRevRoll); playRevButt.setBackground (new Color (184, 184, 184));
    playRevButt.setBounds (145, 15, 30, 30); playRevButt.setBorder (null);
    playRevButt.addActionListener (this); add (playRevButt);
    stepBackwardButt = new JButton (stepBackward);
    stepBackwardButt.setRolloverEnabled (true); stepBackwardButt.setRolloverIcon(stepBackwardRoll); stepBackwardButt.setBackground (new Color (184, 184, 184));
    stepBackwardButt.setBounds (185, 15, 30, 30); stepBackwardButt.setBorder (null);
    stepBackwardButt.addActionListener (this); this.add (stepBackwardButt);
    stepForwardButt = new JButton (stepForward);
    stepForwardButt.setRolloverEnabled (true); stepForwardButt.setRolloverIcon (stepForwardRoll); stepForwardButt.setBackground (new Color (184, 184, 184));
    stepForwardButt.setBounds (225, 15, 30, 30); stepForwardButt.setBorder (null);
    stepForwardButt.addActionListener (this); add (stepForwardButt);
    playButt = new JButton (play);
    playButt.setRolloverEnabled (true); playButt.setRolloverIcon (playRoll); playButt.setBackground (new Color (184, 184, 184));
    playButt.setBounds (265, 15, 30, 30); playButt.setBorder (null);
    playButt.addActionListener (this); add (playButt);
    pauseButt = new JButton (pause);
    pauseButt.setRolloverEnabled (true); pauseButt.setRolloverIcon (pauseRoll); pauseButt.setBackground (new Color (184, 184, 184));
    pauseButt.setBounds (305, 15, 30, 30); pauseButt.setBorder (null);
    pauseButt.addActionListener (this); add (pauseButt);
    ConsBar = new JProgressBar (JProgressBar.HORIZONTAL);
    ConsBar.setValue(0); ConsBar.setBorderPainted(true); ConsBar.setBackground (new Color (184, 184, 184));
    ConsBar.setForeground (new Color (216, 38, 38)); ConsBar.setBounds (120, 52, 165, 5);
    // The painter sets this bar's maximum and value for each command it runs.
    ConsBar.setVisible (true); add (ConsBar); painter.setConsBar (ConsBar);
    plusButt = new JButton (plus);
    plusButt.setRolloverEnabled (true); plusButt.setRolloverIcon(plusRoll); plusButt.setBackground (new Color (184, 184, 184));
    plusButt.setBounds (60, 17, 15, 15); plusButt.setBorder (null);
    plusButt.addActionListener (this); add (plusButt);
    minusButt = new JButton (minus);
    minusButt.setRolloverEnabled (true); minusButt.setRolloverIcon(minusRoll); minusButt.setBackground (new Color (184, 184, 184));
    minusButt.setBounds (60, 38, 15, 15); minusButt.setBorder (null);
    minusButt.addActionListener (this); add (minusButt);
    speedBar = new JProgressBar (JProgressBar.VERTICAL);
    // The range 0 to 10, starting at 5, mirrors the painter's delayMod. For example, starting from
    // 1.0, five Plus clicks lower it by 0.1 each to 0.5 and raise the bar to 10. Five Minus clicks
    // raise it to 1.5 and drop the bar to 0.
    speedBar.setMaximum(10); speedBar.setValue(5); speedBar.setBorderPainted(true); speedBar.setBackground (new Color (184, 184, 184));
    speedBar.setForeground (new Color (0, 151, 93)); speedBar.setBounds (45, 17, 10, 36);
    speedBar.setVisible (true); add (speedBar); painter.setSpeedBar (speedBar);
    RetBar = new JProgressBar (JProgressBar.VERTICAL);
    RetBar.setValue(0); RetBar.setBorderPainted(true); RetBar.setBackground (new Color (184, 184, 184));
    RetBar.setForeground (new Color (64, 92, 168)); RetBar.setBounds (365, 12, 10, 45);
    // The retriever is given this bar to show its own progress.
    RetBar.setVisible (true); add (RetBar); ret.setRetBar (RetBar);
    // The four labels frame the controls. The left and right pieces are 24 wide and 70 high, and
    // the upper and lower pieces are 352 wide between them.
    JLabel upperBorder=new JLabel (upperSide); upperBorder.setBounds (24, 0, 352, 10);
    upperBorder.setVisible (true); add (upperBorder);
    JLabel lowerBorder=new JLabel (lowerSide); lowerBorder.setBounds (24, 60, 352, 10);
    lowerBorder.setVisible (true); add (lowerBorder);
    JLabel rightBorder=new JLabel (rightSide); rightBorder.setBounds (376, 0, 24, 70);
    rightBorder.setVisible (true); add (rightBorder);
    JLabel leftBorder=new JLabel (leftSide); leftBorder.setBounds (0, 0, 24, 70);
    leftBorder.setVisible (true); add (leftBorder);
    // These references must be set before the painter's Play or StepForward runs, because those
    // methods and its run loop call setEnabled on them.
    painter.setPlayControl (playButt); painter.setPlayRevControl (playRevButt);
    painter.setPauseControl (pauseButt); painter.setStepBackward (stepBackwardButt); painter.setStepForward (stepForwardButt);
    painter.setMinus (minusButt); painter.setPlus (plusButt);
    // At first only play and stepForward can be used. The speed controls stay hidden and disabled
    // until the painter first starts its thread, which enables plus and minus and shows speedBar.
    playButt.setEnabled(true); stepForwardButt.setEnabled(true); stopButt.setEnabled(false); pauseButt.setEnabled (false); playRevButt.setEnabled(false); stepBackwardButt.setEnabled(false);
    speedBar.setVisible (false); minusButt.setEnabled(false); plusButt.setEnabled(false);
  }

/**
 *  It reads the interface images from guiUrl.
 * **/
  private void loadRemoteImage (String guiUrl) throws Exception {
    // Each file name is appended to guiUrl as it is, so guiUrl has to end with a path separator.
    play = new ImageIcon(new URL (guiUrl + "play.gif"));
    playRev = new ImageIcon(new URL (guiUrl + "playRev.gif"));
    stop = new ImageIcon (new URL (guiUrl + "stop.gif"));
    pause = new ImageIcon (new URL (guiUrl + "pause.gif"));
    plus = new ImageIcon (new URL (guiUrl + "plus.gif"));
    minus = new ImageIcon (new URL (guiUrl + "minus.gif"));
    stepBackward = new ImageIcon (new URL (guiUrl + "stepBackward.gif"));
    stepForward = new ImageIcon (new URL (guiUrl + "stepForward.gif"));
    playRoll = new ImageIcon (new URL (guiUrl + "playRoll.gif"));
    playRevRoll = new ImageIcon (new URL (guiUrl + "playRevRoll.gif"));
    stopRoll = new ImageIcon (new URL (guiUrl + "stopRoll.gif"));
    pauseRoll = new ImageIcon (new URL (guiUrl + "pauseRoll.gif"));
    plusRoll = new ImageIcon (new URL (guiUrl + "plusRoll.gif"));
    minusRoll = new ImageIcon (new URL (guiUrl + "minusRoll.gif"));
    stepBackwardRoll = new ImageIcon (new URL (guiUrl + "stepBackwardRoll.gif"));
    stepForwardRoll = new ImageIcon (new URL (guiUrl + "stepForwardRoll.gif"));
    upperSide = new ImageIcon (new URL (guiUrl + "upperSide.gif"));
    lowerSide = new ImageIcon (new URL (guiUrl + "lowerSide.gif"));
    rightSide = new ImageIcon (new URL (guiUrl + "rightSide.gif"));
    leftSide = new ImageIcon (new URL (guiUrl + "leftSide.gif"));
  }

/**
 *  Checks if a button has been pushed and take actions which are methods of the jLeo
 * player object.
 * **/
  public void actionPerformed (ActionEvent ev) {
    // Buttons are matched by reference against the fields created in initComponents.
    Object source=ev.getSource ();

    // All direction buttons are disabled here. The painter's run loop enables them again when it
    // pauses or reaches the end.
    if (source==playButt) { stopButt.setEnabled(true); pauseButt.setEnabled(true); playRevButt.setEnabled(false); playButt.setEnabled(false); stepBackwardButt.setEnabled(false); stepForwardButt.setEnabled(false); this.Play(); }
    else if (source==playRevButt) { stopButt.setEnabled(true); pauseButt.setEnabled(true); playRevButt.setEnabled(false); playButt.setEnabled(false); stepBackwardButt.setEnabled(false); stepForwardButt.setEnabled(false); this.PlayRev(); }
    else if (source==stopButt) { stopButt.setEnabled(false); pauseButt.setEnabled(false); this.Stop(); }
    else if (source==pauseButt) { stopButt.setEnabled(true); pauseButt.setEnabled(false); this.Pause(); }
    else if (source==minusButt) { this.Minus(); }
    else if (source==plusButt) { this.Plus(); }
    else if (source==stepBackwardButt) { playRevButt.setEnabled(false); playButt.setEnabled(false); stepBackwardButt.setEnabled(false); stepForwardButt.setEnabled(false); this.StepBackward(); }
    else if (source==stepForwardButt) { stopButt.setEnabled(true); playRevButt.setEnabled(false); playButt.setEnabled(false); stepBackwardButt.setEnabled(false); stepForwardButt.setEnabled(false); this.StepForward(); stepBackwardButt.setEnabled(true); stepForwardButt.setEnabled(true); }
  }

/**
 * Runs the jLeo player.
 * **/
  public void Play () { ret.Retrive(); painter.Play (); }

/**
 * Runs the jLeo player in reverse.
 * **/
  public void PlayRev () {  painter.PlayReverse (); }

/**
 * Steps backward the jLeo player.
 * **/
  public void StepBackward () { painter.StepBackward (); }

/**
 * Steps forward the jLeo player.
 * **/
  public void StepForward () { ret.Retrive(); painter.StepForward (); }

/**
 * Stops the jLeo player.
 * **/
  public void Stop () { painter.Stop (); }

/**
 * Pauses the jLeo player.
 * **/
  public void Pause () { painter.Pause (); }

/**
 * Adjust the jLeo player to go slower.
 * **/
  public void Minus () { painter.Minus (); }

/**
 * Adjust the jLeo player to go faster.
 * **/
  public void Plus () { painter.Plus (); }

} // End of PainterControls class.
