/*
 * Starts the app once in MicroEmulator's headless host, then presses keys and checks the screen by
 * sampling pixels of M.I at x 0. All tests share one running app, so each relies on the screen the
 * previous one left: splash, white, black, eight bars, white.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Walks one run of the suite in MicroEmulator's windowless host, in a fixed order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MTest {
  /**
   * Colours are compared as 24-bit RGB.
   */
  static final int W = 0xFFFFFF, K = 0;

  @BeforeClass
  public static void start()
  {
    // The system class loader lets the tests read the same static M fields the app writes.
    org.microemu.app.Headless.main(new String[]{"--usesystemclassloader", "FW"});
  }

  /** Polls until the bands, c.length equal rows of the screen, show the colours c at x 0. */
  static boolean shows(int... c) throws Exception
  {
    // Gives the screen about 10 seconds to match, checking every 20 ms.
    for(int t = 0; t < 500; t++)
    {
      boolean ok = M.I != null;
      for(int i = 0; ok && i < c.length; i++)
      {
        int[] p = new int[1];
        // Reads the middle row of band i, so with height 320 and 8 bands it reads row 20 for band
        // 0 and row 300 for band 7.
        M.I.getRGB(p, 0, 1, 0, (2*i+1)*M.I.getHeight()/(2*c.length), 1, 1);
        // Drops the alpha byte before comparing.
        ok = (p[0] & 0xFFFFFF) == c[i];
      }
      if(ok) return true;
      Thread.sleep(20);
    }
    return false;
  }

  static void key(int k) throws Exception
  {
    M.T.keyPressed(k);
    M.T.keyReleased(k);
  }

  static int fire()
  {
    return M.T.getKeyCode(Canvas.FIRE);
  }

  @Test
  public void a_splashThenWhite() throws Exception
  {
    assertTrue(shows(0xD4D0C8));
    assertTrue(shows(W));
  }

  @Test
  public void b_fireShowsBlack() throws Exception
  {
    key(fire());
    assertTrue(shows(K));
  }

  @Test
  public void c_fireShowsEightBars() throws Exception
  {
    key(fire());
    assertTrue(shows(W, 0xFFFF00, 0x00FFFF, 0x00FF00, 0xFF00FF, 0xFF0000, 0x0000FF, K));
  }

  @Test
  public void d_fireComesBackToWhite() throws Exception
  {
    key(fire());
    assertTrue(shows(W));
  }

  @Test
  public void e_otherKeyKeepsScreen() throws Exception
  {
    key(M.T.getKeyCode(Canvas.UP));
    // the screen loop reads the key, then reads again 100 ms later
    for(int t = 0; t < 500 && (M.KC != 0 || M.klawisz != 0); t++) Thread.sleep(20);
    assertTrue(shows(W));
  }

  @Test
  public void f_zeroEndsTest() throws Exception
  {
    key(Canvas.KEY_NUM0);
    for(int t = 0; t < 500 && M.koniec != -1; t++) Thread.sleep(20);
    assertEquals(-1, M.koniec);
    key(fire());
    Thread.sleep(500);
    // Checks that FIRE is still held in M.KC after 0 is pressed and that the screen stays white.
    assertEquals(fire(), M.KC);
    assertTrue(shows(W));
  }
}
