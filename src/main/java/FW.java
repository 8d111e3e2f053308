/*
 * Creates M.T once, with an off-screen image of its width and height and that image's Graphics,
 * then runs M.T on its own thread.
 */
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet {
  public static FW fw;
  public static Displayable CD;

  public FW() {
    fw = this;
  }

  public void startApp()
  {
    // The null check keeps a later startApp call from starting a second thread.
    if(M.T == null)
    {
      M.T = new M();
      M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
      M.G = M.I.getGraphics();
      new Thread(M.T).start();
    }
  }

  public void pauseApp()
  {
  }

  public void destroyApp(boolean unconditional)
  {
    notifyDestroyed();
  }
}
