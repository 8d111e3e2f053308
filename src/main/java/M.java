import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas implements Runnable {
  public M() {
    // Passing false keeps key events flowing to keyPressed and keyReleased instead of suppressing
    // game keys.
    super(false);

    this.setFullScreenMode(true);

  }

  public void paint (Graphics rysownica)
  {
    // Anchor 20 is TOP|LEFT, so the whole buffer is copied from the top-left corner.
    rysownica.drawImage(M.I, 0, 0, 20);
  }

  public void run()
  {
    try
    {
      // Any exception from R, including an interrupted sleep, is swallowed and the thread simply
      // returns.
      R();
    } catch (Exception e) {}
  }

  /**
   * KC keeps the last press until a poll takes it, and KP holds the key while it is down.
   */
  public synchronized void keyPressed(int keyCode)
  {
    KC = keyCode;
    KP = keyCode;
  }

  public void keyReleased(int keyCode)
  {
    KP = 0;
  }

  public static void splash() throws Exception
  {
    int a;

    Display.getDisplay(FW.fw).setCurrent(M.T);
    FW.CD = M.T;

    M.text = "LCD test V2.0";
    M.G.setColor(212, 208, 200);
    M.G.fillRect(0, 0, M.I.getWidth(), M.I.getHeight());
    M.G.setColor(255, 255, 255);
    // Centres the text 20 px above the middle, e.g. with width 240 and text width 100, x = 70.
    M.G.drawString(M.text, (M.I.getWidth()-M.G.getFont().stringWidth(M.text))/2, (M.I.getHeight()-G.getFont().getHeight())/2-20, 20);
    // Assumes a 50×50 logo and centres it 30 px below the middle.
    M.G.drawImage(Image.createImage("/logo.png"), (M.I.getWidth()-50)/2, (M.I.getHeight()-50)/2+30, 20);
    M.T.repaint();
    M.T.serviceRepaints();

    Thread.sleep(1000);
    a = 0;
    // Redraws the title 65 times, for a = 0..64, shifting red from 255 to 127 and blue from 0 to
    // 128.
    while(a <= 64)
    {
      M.G.setColor(255-2*a, 100, 2*a);
      M.G.drawString(M.text, (M.I.getWidth()-M.G.getFont().stringWidth(M.text))/2, (M.I.getHeight()-G.getFont().getHeight())/2-20, 20);
      M.T.repaint();
      M.T.serviceRepaints();
      a += 1;
    }

    Display.getDisplay(FW.fw).setCurrent(M.T);
    FW.CD = M.T;
  }

  public static void okna1() throws Exception
  {
    if(M.koniec != -1)
    {
      /* okno z bialym tlem */
      M.G.setColor(255, 255, 255);
      M.G.fillRect(0, 0, M.I.getWidth(), M.I.getHeight());

      M.T.repaint();
      M.T.serviceRepaints();
      do
      {
        Thread.sleep(100);
        synchronized(M.T)
        {
          M.klawisz = M.KC;
          M.KC = 0;
        }
      }while((M.klawisz != 0 ?  M.T.getGameAction(M.klawisz): 0) != Canvas.FIRE && M.klawisz != Canvas.KEY_NUM0);

      if(M.klawisz == Canvas.KEY_NUM0)
      {
        M.koniec = -1;
      }
      if((M.klawisz != 0 ?  M.T.getGameAction(M.klawisz): 0) == Canvas.FIRE)
      {
        // koniec is set to 0 so the next screen still runs.
        M.koniec = 0;
      }
    }
  }

  public static void okna2() throws Exception
  {
    if(M.koniec != -1)
    {
      /* okno z czarnym tlem */
      M.G.setColor(0, 0, 0);
      M.G.fillRect(0, 0, M.I.getWidth(), M.I.getHeight());

      M.T.repaint();
      M.T.serviceRepaints();
      do
      {
        Thread.sleep(100);
        synchronized(M.T)
        {
          M.klawisz = M.KC;
          M.KC = 0;
        }
      }while((M.klawisz != 0 ?  M.T.getGameAction(M.klawisz): 0) != Canvas.FIRE && M.klawisz != Canvas.KEY_NUM0);

      if(M.klawisz == Canvas.KEY_NUM0)
      {
        M.koniec = -1;
      }
      if((M.klawisz != 0 ?  M.T.getGameAction(M.klawisz): 0) == Canvas.FIRE)
      {
        M.koniec = 0;
      }
    }
  }

  public static void okna3() throws Exception
  {
    if(M.koniec != -1)
    {
      /* bialy */
      M.G.setColor(255, 255, 255);
      M.G.fillRect(0, 0, M.I.getWidth(), M.I.getHeight()/8);

      /* zolty */
      M.G.setColor(255, 255, 0);
      // Each stripe reaches the bottom and the next one draws over it, leaving eight bands of
      // height/8. With height 320 they start at 0, 40, …, 280.
      M.G.fillRect(0, (M.I.getHeight()/8), M.I.getWidth(), (M.I.getHeight()));

      /* cyjan */
      M.G.setColor(0, 255, 255);
      M.G.fillRect(0, (2*M.I.getHeight()/8), M.I.getWidth(), (M.I.getHeight()));

      /* zielony */
      M.G.setColor(0, 255, 0);
      M.G.fillRect(0, (3*M.I.getHeight()/8), M.I.getWidth(), (M.I.getHeight()));

      /* purpurowy */
      M.G.setColor(255, 0, 255);
      M.G.fillRect(0, (4*M.I.getHeight()/8), M.I.getWidth(), (M.I.getHeight()));

      /* czerwony */
      M.G.setColor(255, 0, 0);
      M.G.fillRect(0, (5*M.I.getHeight()/8), M.I.getWidth(), (M.I.getHeight()));

      /* niebieski */
      M.G.setColor(0, 0, 255);
      M.G.fillRect(0, (6*M.I.getHeight()/8), M.I.getWidth(), (M.I.getHeight()));

      /* czarny */
      M.G.setColor(0, 0, 0);
      M.G.fillRect(0, (7*M.I.getHeight()/8), M.I.getWidth(), (M.I.getHeight()));

      M.T.repaint();
      M.T.serviceRepaints();
      do
      {
        Thread.sleep(100);
        synchronized(M.T)
        {
          M.klawisz = M.KC;
          M.KC = 0;
        }
      }while((M.klawisz != 0 ?  M.T.getGameAction(M.klawisz): 0) != Canvas.FIRE && M.klawisz != Canvas.KEY_NUM0);

      if(M.klawisz == Canvas.KEY_NUM0)
      {
        M.koniec = -1;
      }
      if((M.klawisz != 0 ?  M.T.getGameAction(M.klawisz): 0) == Canvas.FIRE)
      {
        M.koniec = 0;
      }
    }
  }

  public static void R() throws Exception
  {
    M.RNG = new Random();
    M.IC = new int[0x19];
    M.KC = 0;
    M.KP = 0;
    M.clicked = new Command("", Command.SCREEN, 1);
    M.text = "";
    M.koniec = 0;
    M.klawisz = 0;

    M.splash();

    // Reset after the splash so the screen cycle always starts.
    M.koniec = 0;

    do
    {
    okna1();
    okna2();
    okna3();
    }while(M.koniec != -1);

    FW.fw.destroyApp(true);
  }

    public static Random RNG;
    public static Image I;
    public static M T;
    public static Graphics G;
    public static int KC;
    public static int KP;
    public static int[] IC;
    public static Command clicked;
    public static String text;
    /**
     * 0 lets the screens continue and -1 ends the test.
     */
    public static int koniec;
    /**
     * Key code taken by the latest poll; 0 if no key was pressed.
     */
    public static int klawisz;
}
