package talvaDor.production;

import talvaDor.buffer.Gather;
import talvaDor.command.ICommand;
import talvaDor.command.instruction.BeginEnd;
import talvaDor.language.LanguageConstants;

import javax.swing.JProgressBar;

/**
 * Thread class that reads commands from a script given by its URL
 */

public class Retriever implements Runnable {

	protected Gather gather;                     // Vector where store the Command
	protected Thread thread;                     // Controlable Therad
	protected Filereader reader;                 // The InputStream Reader
	protected Parser par;                        // the Command Parser
	protected boolean started;
	protected JProgressBar progressBar;          // component where store the size of the stream;

	protected Retriever() {
	}

	public Retriever(Gather gat, String url) {
		reader = new Filereader(url);
		gather = gat;
		thread = new Thread(this, "talvaDor.production.Retriever");
		thread.setPriority(Thread.NORM_PRIORITY);
		started = false;
		// The begin block is collected here while the rest of the script is still being read.
		par = new Parser(null);
	}

	public void run() {
		try {
			int prog = 0;
			long tot = reader.getLength();
			// setRetBar must be called before Retrive, because progressBar is used here.
			progressBar.setMaximum((int)tot);
			String s;
			while ((s = reader.Read()) != null) {
				prog += s.length();
				ICommand c = par.getCommand(s);
				// the commands up to "end" go into the begin block
				if (c != null && LanguageConstants.BEGIN.equals(c.getCommand())) {
					// The commands after "begin" go into its BeginEnd until an "end" line, and the
					// block is then stored as one command. A nested "begin" is dropped, and so are
					// lines that are not commands.
					while ((s = reader.Read()) != null) {
						prog += s.length();
						// "end" is matched on the raw text, because the parser returns null for
						// "end()". Trimming accepts " end ()".
						if (s.indexOf('(') >= 0 && LanguageConstants.END.equals(s.substring(0, s.indexOf('(')).trim()))
							break;
						ICommand blockCommand = par.getCommand(s);
						if (blockCommand != null && !LanguageConstants.BEGIN.equals(blockCommand.getCommand()))
							((BeginEnd)c).addCommand(blockCommand);
					}
				}
				if (c != null) {
					// Under the lock, the creation number equals the command's index in gather.
					// notify wakes a consumer waiting on gather.
					synchronized(gather) {
						c.setCreationNumber(gather.size());
						gather.add(c);
						// For example, 50 characters read of 200 gives 25.
						gather.setPercenetage((int)(100f * prog / tot));
						gather.notify();
					}
					Thread.yield();
				}
				progressBar.setValue(prog);
			}

			reader.Close();
			synchronized(gather) {
				// Set to the maximum even when the summed line lengths differ from the reported
				// length.
				progressBar.setValue((int)tot);
				gather.setPercenetage(100);
				gather.setFinish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// the commands read so far still play
			reader.Close();
			synchronized(gather) {
				// Finishing here too stops a consumer from waiting for commands that will never
				// come.
				gather.setFinish();
			}
		}
	}

	public void Retrive() {
		// A Thread can be started only once, so a second call does nothing.
		if (!started) {
			started = true;
			thread.start();
		}
	}

	public void setRetBar(JProgressBar retBar) {
		progressBar = retBar;
	}

	public void Close() {
		reader.Close();
	}
}
