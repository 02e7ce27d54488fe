/*
 * Runs on its own thread to turn a local script file into commands for the shared Gather. Each
 * line is parsed, and lines between a begin command and an end line are folded into that begin
 * command. Each finished command is appended under the Gather's lock with a creation number and
 * progress percentage, and a waiting thread is then notified. Retrive starts the thread at most
 * once. setRetBar must be called first, because run updates the progress bar without a null check.
 */
package lanneVia.production;

import talvaDor.buffer.Gather;
import talvaDor.command.ICommand;
import talvaDor.command.instruction.BeginEnd;
import talvaDor.language.LanguageConstants;
import talvaDor.production.Filereader;
import talvaDor.production.Parser;
import talvaDor.production.Retriever;

import java.io.File;

import javax.swing.JProgressBar;

/**
 * Thread class that reads commands from a local file
 */

public class ApplicationRetriever extends Retriever implements Runnable {
	
	protected Gather gather;                     // Vector where store the Command
	protected Thread thread;                     // Controlable Therad
	protected Filereader reader;                 // The InputStream Reader
	protected Parser par;                        // the Command Parser
	protected boolean started;
    protected  JProgressBar progressBar;         // component where store the size of the stream;
    protected String baseDir;

	public ApplicationRetriever(Gather gat, File script) {
        reader = new ApplicationFileReader(script);

        // The parent directory is stored before init because the Parser is created there with it.
        baseDir = script.getParent();

		init(gat);
	}

	private void init(Gather gat){
		gather = gat;
		thread = new Thread(this, "Local talvaDor.production.Retriever");
		thread.setPriority(Thread.NORM_PRIORITY);
		started = false;
		par = new Parser(baseDir);
	}

	public void run() {
        try{
			// Progress counts the characters read, including the newline the reader appends,
			// against the file length: 250 of 1000 gives 25.
			int prog = 0;
            long tot = reader.getLength();
            progressBar.setMaximum((int)tot);
            float p = 0;
            String s;
            while( (s = reader.Read()) != null ) {
                
                // condigio de calcolare lo stato di prigresso del retriving
                prog += s.length();
                p = ((float)prog/(float)tot);
                p *= 100;
                
                ICommand c = par.getCommand(s);
                if (c != null){
                	if(LanguageConstants.BEGIN.equals(c.getCommand())){
						ICommand blockCommand = null;
						boolean flag = true;
                    	while (flag){
            				if ((s = reader.Read()) != null){
	            				// A block ends at the first line whose text before its first '('
	            				// trims to the end keyword. Begin commands nested inside a block
	            				// are dropped.
	            				if (s.indexOf('(') >= 0 && LanguageConstants.END.equals(s.substring(0, s.indexOf('(')).trim())){
	                    			flag = false;
	                    		}
	                    		else{
			                		blockCommand = par.getCommand(s);
	                        		if (blockCommand != null)
										if(!LanguageConstants.BEGIN.equals(blockCommand.getCommand()))
	                            			((BeginEnd)c).addCommand(blockCommand);
	        					}
                           		
                           		// condigio de calcolare lo stato di prigresso del retriving
                           		prog += s.length();
                           		p = ((float)prog/(float)tot);
                           		p *= 100;
                       		}
            				else{
            					// end of file reached without a closing "end"
            					flag = false;
            				}
						}
					}
				}

				if (c != null){
	                synchronized(gather){
						// The creation number is the count already stored, so the first command
						// gets 0, the next 1.
						c.setCreationNumber(gather.size());
	                    gather.add(c);
	                    gather.setPercenetage((int)p);
	                    gather.notify();
					}
                }

                progressBar.setValue(prog);
                
                // Yielding after each delivered command gives the consumer a chance to draw it.
                if (c != null)                
	                try{
						Thread.yield();
				    }
				    catch(Exception e){
				    	
				    }
            }

            reader.Close();
            synchronized(gather){

                progressBar.setValue((int)tot);

                gather.setPercenetage(100);
                gather.setFinish();            

			}
		}catch(Exception e){
			e.printStackTrace();
			// the commands read so far still play
			reader.Close();
			// Finishes under the lock, as on success, so a thread waiting on the gather sees the
			// end.
			synchronized(gather){
				gather.setFinish();
			}
		}
	}

    
    public void Retrive() {
      if (!started) {
        started = true;
        thread.start();
      }
    }
	
    public void setRetBar( JProgressBar retBar ) {
      progressBar = retBar;
    }

	public void Close(){
		reader.Close();
	}
}
