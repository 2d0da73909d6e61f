/*
 * Tests the window built by tree's constructor by calling its buttons' listeners directly. A new
 * window is built before each test. The gene and rule arrays are static in tree and shared across
 * tests, so tests take deep copies and compare them after clicks. The tests cover the starting
 * state and painting, breeding from two selected trees, saving and loading the data file, and
 * loading when no file exists.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives the window as main creates it, clicking the real buttons; needs a display (Xvfb).
 */
public class treeTest {
	tree w;

	@Before
	public void create() {
		// counter is static, so it is reset before each build so a selection left by an earlier
		// test does not carry over.
		tree.counter = 0;
		w = new tree();
	}

	/** Sends a click to the button, as AWT does. */
	static void click(Button b) {
		// Each listener gets an ACTION_PERFORMED event whose command is the label, called on this
		// thread with no event queue.
		for (ActionListener l : b.getActionListeners())
			l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	/** Whether v is a value that randomgene can put at index j. */
	static boolean inRange(int j, double v) {
		double[] lo = { 2, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0.5, 0.5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		double[] hi = { 4, 4, 4, 14, 14, 14, 29, 29, 29, 9, 1, 1, 1, 99, 254, 254, 254, 254, 2, 2, 2, 2, 2, 254, 254 };
		// Indices 10 to 12 take fractions below an exclusive upper bound. Every other index needs
		// a whole number within inclusive bounds, so j=3 accepts 14 but rejects 14.5.
		boolean fraction = j >= 10 && j <= 12;
		return v >= lo[j] && (fraction ? v < hi[j] : v <= hi[j] && v == Math.floor(v));
	}

	static double[][] copy(double[][] a) {
		// Each row is cloned so later writes to tree's arrays leave the snapshot unchanged.
		double[][] c = new double[a.length][];
		for (int i = 0; i < a.length; i++)
			c[i] = a[i].clone();
		return c;
	}

	static int[][] copy(int[][] a) {
		int[][] c = new int[a.length][];
		for (int i = 0; i < a.length; i++)
			c[i] = a[i].clone();
		return c;
	}

	@Test
	public void startFillsGenesAndRulesAndPaintDrawsEightTrees() {
		assertEquals("いい木をつくろう", w.getTitle());
		for (Component c : w.getComponents())
			if (c instanceof Label)
				assertTrue(((Label) c).getText(), c.getY() == 350 || c.getY() == 650);
		for (int n = 1; n <= 8; n++)
			for (int j = 0; j < 25; j++)
				assertTrue("gene[" + n + "][" + j + "]", inRange(j, tree.gene[n][j]));
		for (int[] row : tree.rule)
			for (int v : row)
				assertTrue(v == 1 || v == 2);

		int[][] base = { { 120, 370 }, { 370, 370 }, { 620, 370 }, { 870, 370 },
				{ 120, 670 }, { 370, 670 }, { 620, 670 }, { 870, 670 } };
		for (int n = 1; n <= 8; n++) {
			// Sets known genes per tree, with index 14 at 20*n so each trunk colour differs.
			double[] g = { 2, 2, 2, 10, 10, 10, 0, 0, 0, 2, 0.5, 0.8, 0.8, 0,
					20 * n, 100, 1, 1, 0, 0, 0, 0, 0, 200, 1 };
			System.arraycopy(g, 0, tree.gene[n], 0, g.length);
		}
		BufferedImage image = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB);
		w.paint(image.getGraphics());
		for (int n = 1; n <= 8; n++) {
			Color trunk = new Color(20 * n, 100, 200);
			// The pixel 5 above each base point must be that tree's trunk colour.
			assertEquals("tree " + n, trunk.getRGB(), image.getRGB(base[n - 1][0], base[n - 1][1] - 5));
		}
	}

	@Test
	public void twoClicksBreedAllEightTreesFromTheTwoParents() {
		// Parents 1 and 2 get markers outside every valid range, so each bred value can be traced
		// to A, to B, or to a fresh draw.
		for (int j = 0; j < tree.sg; j++) {
			tree.gene[1][j] = -1;
			tree.gene[2][j] = -2;
		}
		for (int j = 0; j < tree.sr; j++) {
			tree.rule[1][j] = 7;
			tree.rule[2][j] = 8;
		}
		double[][] gene = copy(tree.gene);
		int[][] rule = copy(tree.rule);

		// After one click only the button colour and counter change, and the arrays stay the same.
		click(w.b1);
		assertEquals(Color.red, w.b1.getBackground());
		assertEquals(1, tree.counter);
		assertArrayEquals(gene, tree.gene);
		assertArrayEquals(rule, tree.rule);

		click(w.b2);
		for (Button b : new Button[] { w.b1, w.b2, w.b3, w.b4, w.b5, w.b6, w.b7, w.b8 })
			assertEquals(Color.lightGray, b.getBackground());
		assertEquals(0, tree.counter);
		int[][] seen = new int[2][3]; // rule, gene: fresh, from A, from B
		for (int i = 0; i <= 8; i++)
			for (int j = 0; j < tree.sr; j++) {
				int v = tree.rule[i][j];
				assertTrue(v == 7 || v == 8 || v == 1 || v == 2);
				seen[0][v == 7 ? 1 : v == 8 ? 2 : 0]++;
			}
		for (int i = 1; i <= 8; i++)
			for (int j = 0; j < 25; j++) {
				double v = tree.gene[i][j];
				assertTrue("gene[" + i + "][" + j + "]", v == -1 || v == -2 || inRange(j, v));
				seen[1][v == -1 ? 1 : v == -2 ? 2 : 0]++;
			}
		for (int[] s : seen) {
			assertTrue(s[1] > 0 && s[2] > 0);
			// Both parents must appear, and inherited values must be over 80% of all values
			// counted.
			assertTrue(s[1] + s[2] > 0.8 * (s[0] + s[1] + s[2]));
		}
	}

	@Test
	public void saveWritesDataAndLoadBringsItBack() {
		click(w.b9);
		// The saved file must be exactly this many bytes.
		assertEquals(361872, new File("data").length());
		double[][] gene = copy(tree.gene);
		int[][] rule = copy(tree.rule);
		// These edits after saving must be undone by the load.
		tree.gene[3][4] = 99.5;
		tree.gene[0][25] = 1;
		tree.rule[8][9999] = 42;
		click(w.b10);
		assertArrayEquals(gene, tree.gene);
		assertArrayEquals(rule, tree.rule);
	}

	@Test
	public void loadWithoutDataLeavesTheArrays() {
		// The data file is removed so the load finds nothing to read.
		new File("data").delete();
		double[][] gene = copy(tree.gene);
		int[][] rule = copy(tree.rule);
		click(w.b10);
		assertArrayEquals(gene, tree.gene);
		assertArrayEquals(rule, tree.rule);
	}
}
