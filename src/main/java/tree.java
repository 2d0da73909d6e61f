/*
 * Shows eight randomly generated branching trees in a window and breeds new ones from two trees
 * the user picks. Each tree n (rows 1 to 8) is described by a row of gene, holding numeric shape
 * and colour parameters, and a row of rule, a sequence of 1s and 2s that chooses the drawing style
 * of each upper branch. Clicking one of the buttons A–H and then another builds eight children.
 * Each entry of a child comes from the first pick, from the second pick or, now and then, from a
 * fresh random value; the children then replace every row and the window repaints. paint hands
 * each row to the recursive tree method through the shared fields f, ii and mode, and save and
 * load write or read both tables through the file named data.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The window class. All population state lives in static tables, so every button handler and paint
 * read and write the same arrays.
 */
public class tree extends Frame {
	private static final long serialVersionUID = 1L;
	/**
	 * b1 to b8 pick trees A to H as parents, b9 saves and b10 loads. The selection handlers reset
	 * all eight selection buttons to light gray after the second pick, so all eight must exist
	 * before any click.
	 */
	Button b1;
	Button b2;
	Button b3;
	Button b4;
	Button b5;
	Button b6;
	Button b7;
	Button b8;
	Button b9;
	Button b10;
	/**
	 * Approximation used to turn theta, which is in degrees, into radians for Math.cos and
	 * Math.sin.
	 */
	public final double PI = 3.14159;
	/**
	 * A mask entry is cleared, and the child keeps a fresh random value, when a draw from 0 to 99
	 * exceeds p; with 90 that happens for the nine values 91 to 99.
	 */
	static int p = 90;// 前世代から遺伝子を受け継ぐ割合(%)
	/**
	 * Length of each gene row; randomgene fills indices 0 to 24.
	 */
	static int sg = 26;
	/**
	 * Length of each rule row. A tree uses one entry per branch above the rule threshold, and
	 * since degrees are at most 12 that is at most 1023 entries (levels 12 down to 3, which is
	 * 2^10-1 branches), well below this size.
	 */
	static int sr = 10000;
	/**
	 * 0 while no parent is picked and 1 after the first pick. The first click increments it and
	 * the second decrements it, so it stays at 0 or 1.
	 */
	static int counter = 0;
	/**
	 * Drawing style per branch for each tree: 1 draws a simple forking branch, 2 a kinked branch
	 * with side twigs. The constructor fills every row with 1 or 2.
	 */
	static int[][] rule = new int[9][sr];
	/**
	 * Per-entry inheritance mask for the rule children: 1 takes the first parent's entry, 2 the
	 * second's, and 0 keeps the random value already placed in nextrule.
	 */
	static int[][] nrule = new int[9][sr];
	/**
	 * Child rule table, built across the two clicks and copied into rule on the second.
	 */
	static int[][] nextrule = new int[9][sr];

	/**
	 * Gives tree n a fresh random genome. Entries 0 to 2 are each 2 to 4, and their sum S (6 to
	 * 12) is both the starting depth and the base of every depth threshold in tree. Entries 3 to 5
	 * (0 to 14 each) sum to the trunk length, and 6 to 8 (0 to 29 each) sum to the branching
	 * spread in degrees. Entry 9 (0 to 9) sets how many levels get thick strokes. Entry 10 is a
	 * length factor in [0,1), and 11 and 12 in [0.5,1) are extra factors for the two children.
	 * Entries 14, 15, 23 and 16, 17, 24 are the branch and tip RGB, 0 to 254 each.
	 */
	static public void randomgene(int n) {
		gene[n][0] = (int) (3 * Math.random() + 2);
		gene[n][1] = (int) (3 * Math.random() + 2);
		gene[n][2] = (int) (3 * Math.random() + 2);
		gene[n][3] = (int) (15 * Math.random());
		gene[n][4] = (int) (15 * Math.random());
		gene[n][5] = (int) (15 * Math.random());
		gene[n][6] = (int) (30 * Math.random());
		gene[n][7] = (int) (30 * Math.random());
		gene[n][8] = (int) (30 * Math.random());
		gene[n][9] = (int) (10 * Math.random());
		gene[n][10] = 1.0 * Math.random();
		gene[n][11] = 0.5 * Math.random() + 0.5;
		gene[n][12] = 0.5 * Math.random() + 0.5;
		gene[n][13] = (int) (100 * Math.random());
		gene[n][14] = (int) (255 * Math.random()); // r
		gene[n][15] = (int) (255 * Math.random()); // g
		gene[n][16] = (int) (255 * Math.random()); // r2
		gene[n][17] = (int) (255 * Math.random()); // g2
		gene[n][18] = (int) (3 * Math.random());
		gene[n][19] = (int) (3 * Math.random());
		gene[n][20] = (int) (3 * Math.random());
		gene[n][21] = (int) (3 * Math.random());
		gene[n][22] = (int) (3 * Math.random());
		gene[n][23] = (int) (255 * Math.random()); // b
		gene[n][24] = (int) (255 * Math.random()); // b2
	}

	/**
	 * Same distributions as randomgene but written into nextgene, so each child entry starts
	 * random and is overwritten only where the mask picks a parent.
	 */
	static public void randomnextgene(int n) {
		nextgene[n][0] = (int) (3 * Math.random() + 2);
		nextgene[n][1] = (int) (3 * Math.random() + 2);
		nextgene[n][2] = (int) (3 * Math.random() + 2);
		nextgene[n][3] = (int) (15 * Math.random());
		nextgene[n][4] = (int) (15 * Math.random());
		nextgene[n][5] = (int) (15 * Math.random());
		nextgene[n][6] = (int) (30 * Math.random());
		nextgene[n][7] = (int) (30 * Math.random());
		nextgene[n][8] = (int) (30 * Math.random());
		nextgene[n][9] = (int) (10 * Math.random());
		nextgene[n][10] = 1.0 * Math.random();
		nextgene[n][11] = 0.5 * Math.random() + 0.5;
		nextgene[n][12] = 0.5 * Math.random() + 0.5;
		nextgene[n][13] = (int) (100 * Math.random());
		nextgene[n][14] = (int) (255 * Math.random()); // r
		nextgene[n][15] = (int) (255 * Math.random()); // g
		nextgene[n][16] = (int) (255 * Math.random()); // r2
		nextgene[n][17] = (int) (255 * Math.random()); // g2
		nextgene[n][18] = (int) (3 * Math.random());
		nextgene[n][19] = (int) (3 * Math.random());
		nextgene[n][20] = (int) (3 * Math.random());
		nextgene[n][21] = (int) (3 * Math.random());
		nextgene[n][22] = (int) (3 * Math.random());
		nextgene[n][23] = (int) (255 * Math.random()); // b
		nextgene[n][24] = (int) (255 * Math.random()); // b2
	}

	/**
	 * Genome table indexed by tree number. Row 0 is never randomized and paint never draws it, but
	 * save, load and breeding copy it like the other rows.
	 */
	static double[][] gene = new double[9][sg];
	/**
	 * Inheritance mask for the gene children, with the same 0, 1, 2 meaning as nrule.
	 */
	static int[][] ngene = new int[9][sg];
	/**
	 * Child genomes, built across the two clicks.
	 */
	static double[][] nextgene = new double[9][sg];

	/**
	 * Randomizes trees 1 to 8 and every rule row, then lays out the window by absolute
	 * coordinates. Labels A–H sit near the base of each tree that paint draws, and the ten buttons
	 * are wired to the shared tables.
	 */
	public tree() {
		int i = 0;
		int j = 0;
		randomgene(1);
		randomgene(2);
		randomgene(3);
		randomgene(4);
		randomgene(5);
		randomgene(6);
		randomgene(7);
		randomgene(8);
		// Each rule entry is 1 or 2: 2*random is in [0,2), and adding 1 then truncating gives 1 or
		// 2 with even odds.
		for (i = 0; i < 9; i++) {
			for (j = 0; j < sr; j++) {
				rule[i][j] = (int) (2 * Math.random() + 1);
			}
		}
		setSize(1000, 1000);
		setTitle("いい木をつくろう");
		// Closing the window ends the whole process through System.exit.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		// A null layout means the setBounds calls below fix each component's place. Each label's x
		// is 40 pixels right of a tree base (120, 370, 620, 870) and 20 pixels above its base y.
		setLayout(null);

		Label l1 = new Label("A");
		add(l1);
		l1.setBounds(160, 350, 20, 20);
		Label l2 = new Label("B");
		add(l2);
		l2.setBounds(410, 350, 20, 20);
		Label l3 = new Label("C");
		add(l3);
		l3.setBounds(660, 350, 20, 20);
		Label l4 = new Label("D");
		add(l4);
		l4.setBounds(910, 350, 20, 20);
		Label l5 = new Label("E");
		add(l5);
		l5.setBounds(160, 650, 20, 20);
		Label l6 = new Label("F");
		add(l6);
		l6.setBounds(410, 650, 20, 20);
		Label l7 = new Label("G");
		add(l7);
		l7.setBounds(660, 650, 20, 20);
		Label l8 = new Label("H");
		add(l8);
		l8.setBounds(910, 650, 20, 20);

		b9 = new Button("save");
		add(b9);
		b9.setBounds(50, 50, 50, 50);
		b9.setBackground(Color.lightGray);
		// Writes every gene value as a double, then every rule value as an int, row by row, to the
		// file data in the working directory. That is 9*26*8 + 9*10000*4 = 361872 bytes, the
		// layout that load reads back.
		b9.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					DataOutputStream dout = new DataOutputStream(
							new FileOutputStream("data"));
					int i, j;
					for (i = 0; i < 9; i++)
						for (j = 0; j < sg; j++)
							dout.writeDouble(gene[i][j]);
					for (i = 0; i < 9; i++)
						for (j = 0; j < sr; j++)
							dout.writeInt(rule[i][j]);
					dout.close();
				} catch (FileNotFoundException ee) {
					// Errors are only printed to standard error; saving never changes the tables.
					System.err.println(ee);
				} catch (IOException ee) {
					System.err.println(ee);
				}
			}
		});

		b10 = new Button("load");
		add(b10);
		b10.setBounds(110, 50, 50, 50);
		b10.setBackground(Color.lightGray);
		// Reads into fresh arrays of the table sizes, so the file must have been written by save
		// with the same sg and sr.
		b10.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// This must read the same order and counts that save writes. A shorter file
					// throws an EOF error partway through; the arrays are only swapped in after
					// everything was read, so a failed load leaves them as they were.
					DataInputStream din = new DataInputStream(new FileInputStream(
							"data"));
					int i, j;
					double[][] newgene = new double[9][sg];
					int[][] newrule = new int[9][sr];
					for (i = 0; i < 9; i++)
						for (j = 0; j < sg; j++)
							newgene[i][j] = din.readDouble();
					for (i = 0; i < 9; i++)
						for (j = 0; j < sr; j++)
							newrule[i][j] = din.readInt();
					din.close();
					// Swapping the references replaces both tables at once. counter is left
					// unchanged, so a load between the two picks makes the second pick take its
					// mask-2 entries from the loaded rows.
					gene = newgene;
					rule = newrule;
				} catch (FileNotFoundException ee) {
					System.err.println(ee);
				} catch (IOException ee) {
					System.err.println(ee);
				}
				// Repaints even when loading failed, which redraws the unchanged arrays.
				repaint();
			}
		});

		b1 = new Button("A");
		add(b1);
		b1.setBounds(400, 50, 40, 40);
		b1.setBackground(Color.lightGray);
		// First click on A (counter 0) marks A red, fills nextgene rows 1 to 8 and all of nextrule
		// with random values, draws fresh masks and copies tree 1's entries where the mask is 1.
		// The second click, on any button (counter 1), takes its tree's entries where the mask is
		// 2, copies the children over gene and rule for every row and repaints. Clicking A twice
		// makes both halves come from tree 1.
		b1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = 0, j = 0, r = 0, rand = 0;
				// counter is shared by all eight handlers, so the first pick may be on one button
				// and the second on another.
				if (counter == 0) {
					b1.setBackground(Color.red);
					randomnextgene(1);
					randomnextgene(2);
					randomnextgene(3);
					randomnextgene(4);
					randomnextgene(5);
					randomnextgene(6);
					randomnextgene(7);
					randomnextgene(8);
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							// Every child rule entry starts random; entries whose mask ends up 0
							// keep this value.
							nextrule[i][j] = (int) (2 * Math.random() + 1);
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							// r is 1 or 2 with even odds, and a draw of 91 to 99 clears it to 0.
							// So about 9% of entries stay random and about 45.5% come from each
							// parent.
							r = (int) (2 * Math.random() + 1);
							nrule[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								nrule[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							r = (int) (2 * Math.random() + 1);
							ngene[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								ngene[i][j] = 0;
							}
						}
					}
					// Only mask-1 entries are filled now; mask-2 entries wait for the second
					// click, which names the other parent. Every child row i copies from the same
					// parent row, so the eight children differ only through their masks and random
					// fill.
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							if (nrule[i][j] == 1) {
								nextrule[i][j] = rule[1][j];
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							if (ngene[i][j] == 1) {
								nextgene[i][j] = gene[1][j];
							}
						}
					}
					counter++;
				} else {
					// counter is only ever 0 or 1, so this test simply selects the second half of
					// the pick.
					if (counter == 1) {
						b1.setBackground(Color.lightGray);
						b2.setBackground(Color.lightGray);
						b3.setBackground(Color.lightGray);
						b4.setBackground(Color.lightGray);
						b5.setBackground(Color.lightGray);
						b6.setBackground(Color.lightGray);
						b7.setBackground(Color.lightGray);
						b8.setBackground(Color.lightGray);

						// Mask-2 entries now take tree 1's values, with tree 1 acting as the
						// second parent.
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								if (nrule[i][j] == 2) {
									nextrule[i][j] = rule[1][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								if (ngene[i][j] == 2) {
									nextgene[i][j] = gene[1][j];
								}
							}
						}
						// Copies element by element only after both halves are in place, so gene
						// and nextgene stay separate arrays for the next round.
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								gene[i][j] = nextgene[i][j];
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								rule[i][j] = nextrule[i][j];
							}
						}
						// Returning to 0 makes the next click start a new pair; repaint redraws
						// all eight children.
						counter--;
						repaint();
					}
				}
			}
		});

		b2 = new Button("B");
		add(b2);
		b2.setBounds(450, 50, 40, 40);
		b2.setBackground(Color.lightGray);
		// Same two-step breeding as A, with tree 2 as the parent row for whichever half this click
		// supplies.
		b2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = 0, j = 0, r = 0, rand = 0;
				if (counter == 0) {
					b2.setBackground(Color.red);
					randomnextgene(1);
					randomnextgene(2);
					randomnextgene(3);
					randomnextgene(4);
					randomnextgene(5);
					randomnextgene(6);
					randomnextgene(7);
					randomnextgene(8);
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							nextrule[i][j] = (int) (2 * Math.random() + 1);
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							r = (int) (2 * Math.random() + 1);
							nrule[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								nrule[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							r = (int) (2 * Math.random() + 1);
							ngene[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								ngene[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							if (nrule[i][j] == 1) {
								// Row 2 here, and in the three other copies below, is the only
								// difference from A's handler.
								nextrule[i][j] = rule[2][j];
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							if (ngene[i][j] == 1) {
								nextgene[i][j] = gene[2][j];
							}
						}
					}
					counter++;
				} else {
					if (counter == 1) {
						b1.setBackground(Color.lightGray);
						b2.setBackground(Color.lightGray);
						b3.setBackground(Color.lightGray);
						b4.setBackground(Color.lightGray);
						b5.setBackground(Color.lightGray);
						b6.setBackground(Color.lightGray);
						b7.setBackground(Color.lightGray);
						b8.setBackground(Color.lightGray);

						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								if (nrule[i][j] == 2) {
									nextrule[i][j] = rule[2][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								if (ngene[i][j] == 2) {
									nextgene[i][j] = gene[2][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								gene[i][j] = nextgene[i][j];
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								rule[i][j] = nextrule[i][j];
							}
						}
						counter--;
						repaint();
					}
				}
			}
		});

		b3 = new Button("C");
		add(b3);
		b3.setBounds(500, 50, 40, 40);
		b3.setBackground(Color.lightGray);
		// Same two-step breeding as A, with tree 3 as the parent row for this click's half.
		b3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = 0, j = 0, r = 0, rand = 0;
				if (counter == 0) {
					b3.setBackground(Color.red);
					randomnextgene(1);
					randomnextgene(2);
					randomnextgene(3);
					randomnextgene(4);
					randomnextgene(5);
					randomnextgene(6);
					randomnextgene(7);
					randomnextgene(8);
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							nextrule[i][j] = (int) (2 * Math.random() + 1);
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							r = (int) (2 * Math.random() + 1);
							nrule[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								nrule[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							r = (int) (2 * Math.random() + 1);
							ngene[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								ngene[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							if (nrule[i][j] == 1) {
								nextrule[i][j] = rule[3][j];
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							if (ngene[i][j] == 1) {
								nextgene[i][j] = gene[3][j];
							}
						}
					}
					counter++;
				} else {
					if (counter == 1) {
						b1.setBackground(Color.lightGray);
						b2.setBackground(Color.lightGray);
						b3.setBackground(Color.lightGray);
						b4.setBackground(Color.lightGray);
						b5.setBackground(Color.lightGray);
						b6.setBackground(Color.lightGray);
						b7.setBackground(Color.lightGray);
						b8.setBackground(Color.lightGray);

						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								if (nrule[i][j] == 2) {
									nextrule[i][j] = rule[3][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								if (ngene[i][j] == 2) {
									nextgene[i][j] = gene[3][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								gene[i][j] = nextgene[i][j];
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								rule[i][j] = nextrule[i][j];
							}
						}
						counter--;
						repaint();
					}
				}
			}
		});

		b4 = new Button("D");
		add(b4);
		b4.setBounds(550, 50, 40, 40);
		b4.setBackground(Color.lightGray);
		// Same two-step breeding as A, with tree 4 as the parent row for this click's half.
		b4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = 0, j = 0, r = 0, rand = 0;
				if (counter == 0) {
					b4.setBackground(Color.red);
					randomnextgene(1);
					randomnextgene(2);
					randomnextgene(3);
					randomnextgene(4);
					randomnextgene(5);
					randomnextgene(6);
					randomnextgene(7);
					randomnextgene(8);
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							nextrule[i][j] = (int) (2 * Math.random() + 1);
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							r = (int) (2 * Math.random() + 1);
							nrule[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								nrule[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							r = (int) (2 * Math.random() + 1);
							ngene[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								ngene[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							if (nrule[i][j] == 1) {
								nextrule[i][j] = rule[4][j];
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							if (ngene[i][j] == 1) {
								nextgene[i][j] = gene[4][j];
							}
						}
					}
					counter++;
				} else {
					if (counter == 1) {
						b1.setBackground(Color.lightGray);
						b2.setBackground(Color.lightGray);
						b3.setBackground(Color.lightGray);
						b4.setBackground(Color.lightGray);
						b5.setBackground(Color.lightGray);
						b6.setBackground(Color.lightGray);
						b7.setBackground(Color.lightGray);
						b8.setBackground(Color.lightGray);

						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								if (nrule[i][j] == 2) {
									nextrule[i][j] = rule[4][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								if (ngene[i][j] == 2) {
									nextgene[i][j] = gene[4][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								gene[i][j] = nextgene[i][j];
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								rule[i][j] = nextrule[i][j];
							}
						}
						counter--;
						repaint();
					}
				}
			}
		});

		b5 = new Button("E");
		add(b5);
		b5.setBounds(400, 100, 40, 40);
		b5.setBackground(Color.lightGray);
		// Same two-step breeding as A, with tree 5 as the parent row for this click's half.
		b5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = 0, j = 0, r = 0, rand = 0;
				if (counter == 0) {
					b5.setBackground(Color.red);
					randomnextgene(1);
					randomnextgene(2);
					randomnextgene(3);
					randomnextgene(4);
					randomnextgene(5);
					randomnextgene(6);
					randomnextgene(7);
					randomnextgene(8);
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							nextrule[i][j] = (int) (2 * Math.random() + 1);
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							r = (int) (2 * Math.random() + 1);
							nrule[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								nrule[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							r = (int) (2 * Math.random() + 1);
							ngene[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								ngene[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							if (nrule[i][j] == 1) {
								nextrule[i][j] = rule[5][j];
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							if (ngene[i][j] == 1) {
								nextgene[i][j] = gene[5][j];
							}
						}
					}
					counter++;
				} else {
					if (counter == 1) {
						b1.setBackground(Color.lightGray);
						b2.setBackground(Color.lightGray);
						b3.setBackground(Color.lightGray);
						b4.setBackground(Color.lightGray);
						b5.setBackground(Color.lightGray);
						b6.setBackground(Color.lightGray);
						b7.setBackground(Color.lightGray);
						b8.setBackground(Color.lightGray);

						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								if (nrule[i][j] == 2) {
									nextrule[i][j] = rule[5][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								if (ngene[i][j] == 2) {
									nextgene[i][j] = gene[5][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								gene[i][j] = nextgene[i][j];
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								rule[i][j] = nextrule[i][j];
							}
						}
						counter--;
						repaint();
					}
				}
			}
		});

		b6 = new Button("F");
		add(b6);
		b6.setBounds(450, 100, 40, 40);
		b6.setBackground(Color.lightGray);
		// Same two-step breeding as A, with tree 6 as the parent row for this click's half.
		b6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = 0, j = 0, r = 0, rand = 0;
				if (counter == 0) {
					b6.setBackground(Color.red);
					randomnextgene(1);
					randomnextgene(2);
					randomnextgene(3);
					randomnextgene(4);
					randomnextgene(5);
					randomnextgene(6);
					randomnextgene(7);
					randomnextgene(8);
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							nextrule[i][j] = (int) (2 * Math.random() + 1);
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							r = (int) (2 * Math.random() + 1);
							nrule[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								nrule[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							r = (int) (2 * Math.random() + 1);
							ngene[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								ngene[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							if (nrule[i][j] == 1) {
								nextrule[i][j] = rule[6][j];
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							if (ngene[i][j] == 1) {
								nextgene[i][j] = gene[6][j];
							}
						}
					}
					counter++;
				} else {
					if (counter == 1) {
						b1.setBackground(Color.lightGray);
						b2.setBackground(Color.lightGray);
						b3.setBackground(Color.lightGray);
						b4.setBackground(Color.lightGray);
						b5.setBackground(Color.lightGray);
						b6.setBackground(Color.lightGray);
						b7.setBackground(Color.lightGray);
						b8.setBackground(Color.lightGray);

						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								if (nrule[i][j] == 2) {
									nextrule[i][j] = rule[6][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								if (ngene[i][j] == 2) {
									nextgene[i][j] = gene[6][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								gene[i][j] = nextgene[i][j];
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								rule[i][j] = nextrule[i][j];
							}
						}
						counter--;
						repaint();
					}
				}
			}
		});
		b7 = new Button("G");
		add(b7);
		b7.setBounds(500, 100, 40, 40);
		b7.setBackground(Color.lightGray);
		// Same two-step breeding as A, with tree 7 as the parent row for this click's half.
		b7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = 0, j = 0, r = 0, rand = 0;
				if (counter == 0) {
					b7.setBackground(Color.red);
					randomnextgene(1);
					randomnextgene(2);
					randomnextgene(3);
					randomnextgene(4);
					randomnextgene(5);
					randomnextgene(6);
					randomnextgene(7);
					randomnextgene(8);
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							nextrule[i][j] = (int) (2 * Math.random() + 1);
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							r = (int) (2 * Math.random() + 1);
							nrule[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								nrule[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							r = (int) (2 * Math.random() + 1);
							ngene[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								ngene[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							if (nrule[i][j] == 1) {
								nextrule[i][j] = rule[7][j];
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							if (ngene[i][j] == 1) {
								nextgene[i][j] = gene[7][j];
							}
						}
					}
					counter++;
				} else {
					if (counter == 1) {
						b1.setBackground(Color.lightGray);
						b2.setBackground(Color.lightGray);
						b3.setBackground(Color.lightGray);
						b4.setBackground(Color.lightGray);
						b5.setBackground(Color.lightGray);
						b6.setBackground(Color.lightGray);
						b7.setBackground(Color.lightGray);
						b8.setBackground(Color.lightGray);

						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								if (nrule[i][j] == 2) {
									nextrule[i][j] = rule[7][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								if (ngene[i][j] == 2) {
									nextgene[i][j] = gene[7][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								gene[i][j] = nextgene[i][j];
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								rule[i][j] = nextrule[i][j];
							}
						}
						counter--;
						repaint();
					}
				}
			}
		});

		b8 = new Button("H");
		add(b8);
		b8.setBounds(550, 100, 40, 40);
		b8.setBackground(Color.lightGray);
		// Same two-step breeding as A, with tree 8 as the parent row for this click's half.
		b8.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = 0, j = 0, r = 0, rand = 0;
				if (counter == 0) {
					b8.setBackground(Color.red);
					randomnextgene(1);
					randomnextgene(2);
					randomnextgene(3);
					randomnextgene(4);
					randomnextgene(5);
					randomnextgene(6);
					randomnextgene(7);
					randomnextgene(8);
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							nextrule[i][j] = (int) (2 * Math.random() + 1);
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							r = (int) (2 * Math.random() + 1);
							nrule[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								nrule[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							r = (int) (2 * Math.random() + 1);
							ngene[i][j] = r;
							rand = (int) (100 * Math.random());
							if (rand > p) {
								ngene[i][j] = 0;
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sr; j++) {
							if (nrule[i][j] == 1) {
								nextrule[i][j] = rule[8][j];
							}
						}
					}
					for (i = 0; i < 9; i++) {
						for (j = 0; j < sg; j++) {
							if (ngene[i][j] == 1) {
								nextgene[i][j] = gene[8][j];
							}
						}
					}
					counter++;
				} else {
					if (counter == 1) {
						b1.setBackground(Color.lightGray);
						b2.setBackground(Color.lightGray);
						b3.setBackground(Color.lightGray);
						b4.setBackground(Color.lightGray);
						b5.setBackground(Color.lightGray);
						b6.setBackground(Color.lightGray);
						b7.setBackground(Color.lightGray);
						b8.setBackground(Color.lightGray);

						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								if (nrule[i][j] == 2) {
									nextrule[i][j] = rule[8][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								if (ngene[i][j] == 2) {
									nextgene[i][j] = gene[8][j];
								}
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sg; j++) {
								gene[i][j] = nextgene[i][j];
							}
						}
						for (i = 0; i < 9; i++) {
							for (j = 0; j < sr; j++) {
								rule[i][j] = nextrule[i][j];
							}
						}
						counter--;
						repaint();
					}
				}
			}
		});

	}
	/**
	 * Antialiasing switch that tree reads on each call; at 0 the rendering hint is set off.
	 */
	static int alias = 0;
	static int[] x = new int[1000];
	static int[] y = new int[1000];
	/**
	 * Index of the next rule entry to read. paint resets it to 0 before each tree, and tree
	 * advances it in depth-first order, so for fixed gene depth values a rule row always maps to
	 * the same branches.
	 */
	static int ii = 0;
	/**
	 * The rule row that tree reads; paint sets it to the tree number before each tree.
	 */
	static int f = 0;
	/**
	 * Drawing style of the current branch. It is a field, not a local, so a branch below the rule
	 * threshold keeps the style set by its nearest ancestor above it.
	 */
	int mode;

	/**
	 * Draws one branch of tree n from (x0, y0), heading theta degrees (90 is straight up), and
	 * recurses with degree one lower until degree reaches 0. With S = gene[n][0]+[1]+[2], branches
	 * whose degree exceeds S-10 read a new mode from rule[f][ii]. Stroke width drops from five
	 * lines to three to one as degree falls past S-gene[n][9] and S-2*gene[n][9], and degree-0
	 * tips use the second colour. Example: S=9 and gene[n][9]=2 give five-line strokes at degrees
	 * 9 and 8, three at 7 and 6, one from 5 to 1 and the tip colour at 0.
	 */
	public void tree(int degree, double length, double theta, int x0, int y0,
			int n, Graphics g) {
		Graphics2D g2 = (Graphics2D) g;

		// aliasフラグでアンチエイリアスを切り替える
		if (alias == 1) {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
		} else {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_OFF);
		}

		// S is at most 12, so S-10 is at most 2. The root call from paint has degree S and always
		// sets mode, and with S=9 every degree from 9 down to 0 reads rule, since 0 > -1.
		if (degree > gene[n][0] + gene[n][1] + gene[n][2] - 10.0) { // 上位の枝では描き方をruleから選ぶ
			mode = rule[f][ii];
			ii++;
		}
		if (mode == 1) {
			// 一本の枝を描いて二分枝する
			int x = x0 + (int) (length * Math.cos(theta * PI / 180));
			int y = y0 - (int) (length * Math.sin(theta * PI / 180));

			g.setColor(new Color((int)gene[n][14], (int)gene[n][15], (int)gene[n][23]));
			// Extra parallel lines offset by one and two pixels in x make the wider strokes near
			// the trunk.
			if (degree > gene[n][0] + gene[n][1] + gene[n][2] - gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 + 2, y0, x + 2, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
				g.drawLine(x0 - 2, y0, x - 2, y);
			} else if (degree > gene[n][0] + gene[n][1] + gene[n][2] - 2 * gene[n][9] ) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > 0) {
				g.drawLine(x0, y0, x, y);
			} else {
				// 末端の枝は別の色
				g.setColor(new Color((int)gene[n][16], (int)gene[n][17], (int)gene[n][24]));
				g.drawLine(x0, y0, x, y);
			}
			// Upper levels (degree above S-5) scale the two children by gene 11 and gene 12 on top
			// of gene 10, and lower levels use gene 10 alone. A degree-0 branch takes neither
			// path, which ends the recursion.
			if (degree > gene[n][0] + gene[n][1] + gene[n][2] - 5.0) {
				// Adds a jitter of about ±15 degrees. The first child turns left by the spread
				// g6+g7+g8 plus jitter; theta then drops by twice the spread plus a new jitter, so
				// the second child turns right. Example: theta 90, spread 40 and jitters 5 and -3
				// give children at 135 and 58.
				int r = (int) (30 * Math.random() - 15);
				theta += gene[n][6] + gene[n][7] + gene[n][8] + r;
				tree(degree - 1, length * gene[n][10] * gene[n][11], theta, x, y,
						n, g);
				r = (int) (30 * Math.random() - 15);
				theta -= 2 * (gene[n][6] + gene[n][7] + gene[n][8]) + r;
				tree(degree - 1, length * gene[n][10] * gene[n][12], theta, x, y,
						n, g);
				theta += gene[n][6] + gene[n][7] + gene[n][8];
			} else if (degree > 0
					&& degree <= gene[n][0] + gene[n][1] + gene[n][2] - 5.0) {
				// Lower levels: both children keep length times gene 10 and use the same angle
				// scheme as above.
				int r = (int) (30 * Math.random() - 15);
				theta += gene[n][6] + gene[n][7] + gene[n][8] + r;
				tree(degree - 1, length * gene[n][10], theta, x, y, n, g);
				r = (int) (30 * Math.random() - 15);
				theta -= 2 * (gene[n][6] + gene[n][7] + gene[n][8]) + r;
				tree(degree - 1, length * gene[n][10], theta, x, y, n, g);
				theta += gene[n][6] + gene[n][7] + gene[n][8];
			}
		} else if (mode == 2) {
			// 短い枝を付けながら折れ線状に伸ばしてから二分枝する
			int x = x0 + (int) (length * Math.cos(theta * PI / 180));
			int y = y0 - (int) (length * Math.sin(theta * PI / 180));

			g.setColor(new Color((int)gene[n][14], (int)gene[n][15], (int)gene[n][23]));
			if (degree > gene[n][0] + gene[n][1] + gene[n][2] - gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 + 2, y0, x + 2, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
				g.drawLine(x0 - 2, y0, x - 2, y);
			} else if (degree > gene[n][0] + gene[n][1] + gene[n][2] - 2 * gene[n][9] ) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > 0) {
				g.drawLine(x0, y0, x, y);
			} else {
				// 末端の枝は別の色
				g.setColor(new Color((int)gene[n][16], (int)gene[n][17], (int)gene[n][24]));
				g.drawLine(x0, y0, x, y);
			}
			// Mode 2 continues from the end of the first segment. It draws two short twigs at
			// theta+spread and theta-spread, then a full-length segment near the original heading;
			// it does this twice before forking.
			x0 = x;
			y0 = y;
			// Turning left by the spread places the first twig; the following turn of twice the
			// spread puts the second twig the same angle to the right.
			theta += gene[n][6] + gene[n][7] + gene[n][8];
			// r is 2, 3 or 4, so each twig is a half, a third or a quarter of length; length / r
			// is a double division.
			int r = (int) (3 * Math.random() + 2);
			x = x0 + (int) ((length / r) * Math.cos(theta * PI / 180));
			y = y0 - (int) ((length / r) * Math.sin(theta * PI / 180));
			g.setColor(new Color((int)gene[n][14], (int)gene[n][15], (int)gene[n][23]));
			// Twigs are drawn at most three lines wide, even at the thick levels.
			if (degree > gene[n][0] + gene[n][1] + gene[n][2] - gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > gene[n][0] + gene[n][1] + gene[n][2] - 2*gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > 0) {
				g.drawLine(x0, y0, x, y);
			} else {
				// 末端の枝は別の色
				g.setColor(new Color((int)gene[n][16], (int)gene[n][17], (int)gene[n][24]));
				g.drawLine(x0, y0, x, y);
			}
			theta -= 2 * (gene[n][6] + gene[n][7] + gene[n][8]);
			r = (int) (3 * Math.random() + 2);
			x = x0 + (int) ((length / r) * Math.cos(theta * PI / 180));
			y = y0 - (int) ((length / r) * Math.sin(theta * PI / 180));
			g.setColor(new Color((int)gene[n][14], (int)gene[n][15], (int)gene[n][23]));
			if (degree > gene[n][0] + gene[n][1] + gene[n][2] - gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > gene[n][0] + gene[n][1] + gene[n][2] - 2*gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > 0) {
				g.drawLine(x0, y0, x, y);
			} else {
				// 末端の枝は別の色
				g.setColor(new Color((int)gene[n][16], (int)gene[n][17], (int)gene[n][24]));
				g.drawLine(x0, y0, x, y);
			}
			// Turning back by the spread plus a jitter of about ±5 degrees restores roughly the
			// first heading. This segment starts where the twigs start, so they sprout from its
			// base, and it keeps the colour the twig set.
			r = (int) (10 * Math.random() - 5);
			theta += gene[n][6] + gene[n][7] + gene[n][8] + r;
			x = x0 + (int) (length * Math.cos(theta * PI / 180));
			y = y0 - (int) (length * Math.sin(theta * PI / 180));
			if (degree > gene[n][0] + gene[n][1] + gene[n][2] - gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 + 2, y0, x + 2, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
				g.drawLine(x0 - 2, y0, x - 2, y);
			} else if (degree > gene[n][0] + gene[n][1] + gene[n][2] - 2*gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > 0) {
				g.drawLine(x0, y0, x, y);
			} else {
				// 末端の枝は別の色
				g.setColor(new Color((int)gene[n][16], (int)gene[n][17], (int)gene[n][24]));
				g.drawLine(x0, y0, x, y);
			}
			// Second round from the end of the new segment, with the same twigs and continuation.
			x0 = x;
			y0 = y;
			theta += gene[n][6] + gene[n][7] + gene[n][8];
			r = (int) (3 * Math.random() + 2);
			x = x0 + (int) ((length / r) * Math.cos(theta * PI / 180));
			y = y0 - (int) ((length / r) * Math.sin(theta * PI / 180));
			g.setColor(new Color((int)gene[n][14], (int)gene[n][15], (int)gene[n][23]));
			if (degree > gene[n][0] + gene[n][1] + gene[n][2] - gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > gene[n][0] + gene[n][1] + gene[n][2] - 2*gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > 0) {
				g.drawLine(x0, y0, x, y);
			} else {
				// 末端の枝は別の色
				g.setColor(new Color((int)gene[n][16], (int)gene[n][17], (int)gene[n][24]));
				g.drawLine(x0, y0, x, y);
			}
			theta -= 2 * (gene[n][6] + gene[n][7] + gene[n][8]);
			r = (int) (3 * Math.random() + 2);
			x = x0 + (int) ((length / r) * Math.cos(theta * PI / 180));
			y = y0 - (int) ((length / r) * Math.sin(theta * PI / 180));
			g.setColor(new Color((int)gene[n][14], (int)gene[n][15], (int)gene[n][23]));
			if (degree > gene[n][0] + gene[n][1] + gene[n][2] - gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > gene[n][0] + gene[n][1] + gene[n][2] - 2*gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > 0) {
				g.drawLine(x0, y0, x, y);
			} else {
				// 末端の枝は別の色
				g.setColor(new Color((int)gene[n][16], (int)gene[n][17], (int)gene[n][24]));
				g.drawLine(x0, y0, x, y);
			}
			r = (int) (10 * Math.random() - 5);
			theta += gene[n][6] + gene[n][7] + gene[n][8] + r;
			x = x0 + (int) (length * Math.cos(theta * PI / 180));
			y = y0 - (int) (length * Math.sin(theta * PI / 180));
			if (degree > gene[n][0] + gene[n][1] + gene[n][2] - gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 + 2, y0, x + 2, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
				g.drawLine(x0 - 2, y0, x - 2, y);
			} else if (degree > gene[n][0] + gene[n][1] + gene[n][2] - 2*gene[n][9]) {
				g.drawLine(x0, y0, x, y);
				g.drawLine(x0 + 1, y0, x + 1, y);
				g.drawLine(x0 - 1, y0, x - 1, y);
			} else if (degree > 0) {
				g.drawLine(x0, y0, x, y);
			} else {
				// 末端の枝は別の色
				g.setColor(new Color((int)gene[n][16], (int)gene[n][17], (int)gene[n][24]));
				g.drawLine(x0, y0, x, y);
			}
			// Both children start at the end of the third full segment, at theta plus and minus
			// the spread with no jitter, each scaled by gene 10 times gene 12; degree 0 stops
			// here.
			if (degree > 0) {
				theta += gene[n][6] + gene[n][7] + gene[n][8];
				tree(degree - 1, length * gene[n][10] * gene[n][12], theta, x, y,
						n, g); // 二分枝
				theta -= 2 * (gene[n][6] + gene[n][7] + gene[n][8]);
				tree(degree - 1, length * gene[n][10] * gene[n][12], theta, x, y,
						n, g); // 二分枝
				theta += gene[n][6] + gene[n][7] + gene[n][8];
			}

		}
	}

	/**
	 * Draws the eight trees in a four-by-two grid with bases at x 120, 370, 620, 870 and y 370 and
	 * 670. Before each call it sets ii to 0 and f to the tree number, because tree reads both as
	 * fields.
	 */
	public void paint(Graphics g) {
		// Depth starts at S, length at the sum of genes 3 to 5 and heading at 90. Example: genes 3
		// to 5 of 10, 5 and 12 give a 27-pixel trunk.
		int degree = (int) (gene[1][0] + gene[1][1] + gene[1][2]);
		double length = gene[1][3] + gene[1][4] + gene[1][5]; // 枝の長さ
		double theta = 90.0; // 枝の傾き

		// Without this reset, the next tree would read rule entries after those the previous tree
		// used.
		ii = 0;
		f = 1;
		tree(degree, length, theta, 120, 370, 1, g); // 樹木を描く

		degree = (int) (gene[2][0] + gene[2][1] + gene[2][2]);
		length = gene[2][3] + gene[2][4] + gene[2][5]; // 枝の長さ
		theta = 90.0; // 枝の傾き

		ii = 0;
		f = 2;
		tree(degree, length, theta, 370, 370, 2, g); // 樹木を描く

		degree = (int) (gene[3][0] + gene[3][1] + gene[3][2]);
		length = gene[3][3] + gene[3][4] + gene[3][5]; // 枝の長さ
		theta = 90.0; // 枝の傾き

		ii = 0;
		f = 3;
		tree(degree, length, theta, 620, 370, 3, g); // 樹木を描く

		degree = (int) (gene[4][0] + gene[4][1] + gene[4][2]);
		length = gene[4][3] + gene[4][4] + gene[4][5]; // 枝の長さ
		theta = 90.0; // 枝の傾き

		ii = 0;
		f = 4;
		tree(degree, length, theta, 870, 370, 4, g); // 樹木を描く

		// Second row: y 670 puts trees E to H 300 pixels below A to D.
		degree = (int) (gene[5][0] + gene[5][1] + gene[5][2]);
		length = gene[5][3] + gene[5][4] + gene[5][5]; // 枝の長さ
		theta = 90.0; // 枝の傾き

		ii = 0;
		f = 5;
		tree(degree, length, theta, 120, 670, 5, g); // 樹木を描く

		degree = (int) (gene[6][0] + gene[6][1] + gene[6][2]);
		length = gene[6][3] + gene[6][4] + gene[6][5]; // 枝の長さ
		theta = 90.0; // 枝の傾き

		ii = 0;
		f = 6;
		tree(degree, length, theta, 370, 670, 6, g); // 樹木を描く

		degree = (int) (gene[7][0] + gene[7][1] + gene[7][2]);
		length = gene[7][3] + gene[7][4] + gene[7][5]; // 枝の長さ
		theta = 90.0; // 枝の傾き

		ii = 0;
		f = 7;
		tree(degree, length, theta, 620, 670, 7, g); // 樹木を描く

		degree = (int) (gene[8][0] + gene[8][1] + gene[8][2]);
		length = gene[8][3] + gene[8][4] + gene[8][5]; // 枝の長さ
		theta = 90.0; // 枝の傾き

		ii = 0;
		f = 8;
		tree(degree, length, theta, 870, 670, 8, g); // 樹木を描く

	}

	/**
	 * Builds the window, whose constructor randomizes the first population, and shows it.
	 */
	public static void main(String[] args) {
		Frame w = new tree();
		w.setVisible(true);
	}
}
