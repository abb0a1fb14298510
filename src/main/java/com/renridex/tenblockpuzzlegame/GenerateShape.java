/*
 * Builds the three pieces offered to the player in a block-placing puzzle, each as a scene2d Group
 * of square Images laid out from a 0/1 grid. pick_Random replaces all three groups, and then
 * genrate_Shape and create_group fill each slot's static grid, size and colour and add it to
 * GamePlay.stage with its box drawn on top. rotate_Matrix turns a slot's grid a quarter turn
 * clockwise and rebuilds its group, while creating_Nshape rebuilds a group from the grid it
 * already holds. The slot state is static and shared, so the static methods need pick_Random to
 * have run first, since they read each group's size and grid.
 */
package com.renridex.tenblockpuzzlegame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Random;

public class GenerateShape {

    /**
     * One Group per slot. The static rebuild methods replace these objects with new ones, so a
     * reference taken earlier points at a group that has since been removed from the stage.
     */
    static Group shape1 ,shape2 ,shape3 ;
    /**
     * Index into Load_Bitmap.square for each slot's squares: create_group picks 1 to 5, while
     * rotate_Matrix and creating_Nshape copy GamePlay.color.
     */
    static  int shape1_color,shape2_color,shape3_color;
    /**
     * Row-major 0/1 grids, one per slot, where each 1 becomes one square and row 0 is drawn at the
     * top. In all twelve patterns the rows of a grid have equal length, and rotate_Matrix relies
     * on that by sizing from the first row.
     */
    static int[][] shape1Array,shape2Array,shape3Array;
    /**
     * Unscaled size of the group that genrate_Shape is about to build. It is set per pattern and
     * read only by create_group, so both must be set before that call.
     */
    float shape_width,shape_height;
    /**
     * Pixels added between neighbouring squares in both directions. It is never assigned in this
     * class, so unless it is set elsewhere it keeps Java's default of 0 and squares sit edge to
     * edge.
     */
    static int square_gap;
    /**
     * Starts a fresh set of three pieces: three new empty groups, then one pattern per slot built
     * in order 1, 2, 3. Each pass makes a new Random, and nextInt(12) gives 0 to 11, so rand + 1
     * covers patterns 1 to 12.
     */
    public void pick_Random()
    {
        shape1=new Group();
        shape2=new Group();
        shape3=new Group();
        for (int i=1;i<4;i++) {
            int rand = new Random().nextInt(12);
            // Until the help is complete, slot 1 always gets pattern 9, the corner with arms along
            // the top and right, so the tutorial piece is fixed. Slots 2 and 3 still draw at
            // random, and the value drawn for slot 1 is unused.
            if (i == 1&&(!GamePlay.help_Complete)) {
                genrate_Shape(9, 1);
            } else {
                genrate_Shape(rand + 1, i);
            }

        }
    }
    /**
     * number picks one of twelve patterns and slot is the slot from 1 to 3. Each case
     * stores the grid, then sets shape_width and shape_height, then builds the group. That order
     * matters because create_group reads all three.
     */
    private void genrate_Shape(int number , int slot)
    {
        // Each case writes only the array for the matching slot. For a slot outside 1 to 3 no
        // array changes, and create_group then does nothing either.
        switch (number) {
            case 1:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1, 1, 1},
                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1, 1, 1},
                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1, 1, 1},
                            };

                }
                // Width counts squares plus the gaps between them, here three squares and two
                // gaps. For example, with square_HW 60 and square_gap 5 that gives 3*60+2*5 = 190.
                // The height counts squares only.
                shape_width=3*(GamePlay.square_HW)+2*(square_gap);
                shape_height=1*(GamePlay.square_HW);
                create_group(slot);
                break;
            case 2:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1},
                                    {1},
                                    {1}
                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1},
                                    {1},
                                    {1}
                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1},
                                    {1},
                                    {1}
                            };

                }
                // Vertical bar of three: one square wide and three squares tall.
                shape_width=1*(GamePlay.square_HW);
                shape_height=3*(GamePlay.square_HW);
                create_group(slot);
                break;
            case 3:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1, 1},
                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1, 1},
                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1, 1},
                            };

                }
                // Horizontal pair: two squares and the one gap between them.
                shape_width=2*(GamePlay.square_HW)+1*(square_gap);
                shape_height=1*(GamePlay.square_HW);
                create_group(slot);
                break;
            case 4:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1},
                                    {1},
                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1},
                                    {1},
                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1},
                                    {1},
                            };

                }
                shape_width=1*(GamePlay.square_HW);
                shape_height=2*(GamePlay.square_HW);
                create_group(slot);
                break;
            case 5:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1},

                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1},

                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1},

                            };

                }
                // Single square, so width and height are both square_HW.
                shape_width=1*(GamePlay.square_HW);
                shape_height=1*(GamePlay.square_HW);
                create_group(slot);
                break;

            // L shape with a top row of two and a column running down the left, in a box two wide
            // and three tall.
            case 6:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1, 1},
                                    {1, 0},
                                    {1, 0},
                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1, 1},
                                    {1, 0},
                                    {1, 0},
                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1, 1},
                                    {1, 0},
                                    {1, 0},
                            };

                }
                shape_width=2*(GamePlay.square_HW)+(square_gap);
                shape_height=3*(GamePlay.square_HW);
                create_group(slot);
                break;
            // Mirror of pattern 6: the column runs down the right side under the top row.
            case 7:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1, 1},
                                    {0, 1},
                                    {0, 1},
                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1, 1},
                                    {0, 1},
                                    {0, 1},
                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1, 1},
                                    {0, 1},
                                    {0, 1},
                            };

                }
                shape_width=2*(GamePlay.square_HW)+(square_gap);
                shape_height=3*(GamePlay.square_HW);
                create_group(slot);
                break;
            // Three-by-three corner with arms along the top and left edges; only five of the nine
            // cells are filled.
            case 8:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {1, 0, 0},
                                    {1, 0, 0},
                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {1, 0, 0},
                                    {1, 0, 0},
                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {1, 0, 0},
                                    {1, 0, 0},
                            };

                }
                shape_width=3*(GamePlay.square_HW)+2*(square_gap);
                shape_height=3*(GamePlay.square_HW);
                create_group(slot);
                break;
            // Corner with arms along the top and right edges. This is the pattern pick_Random
            // forces into slot 1 while the help is shown.
            case 9:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {0, 0, 1},
                                    {0, 0, 1},
                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {0, 0, 1},
                                    {0, 0, 1},
                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {0, 0, 1},
                                    {0, 0, 1},
                            };

                }
                shape_width=3*(GamePlay.square_HW)+2*(square_gap);
                shape_height=3*(GamePlay.square_HW);
                create_group(slot);
                break;
            // Two-by-two block, with one gap in the width.
            case 10:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1, 1},
                                    {1, 1},
                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1, 1},
                                    {1, 1},
                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1, 1},
                                    {1, 1},
                            };

                }
                shape_width=2*(GamePlay.square_HW)+(square_gap);
                shape_height=2*(GamePlay.square_HW);
                create_group(slot);
                break;
            // Two rows of three.
            case 11:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {1, 1, 1},

                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {1, 1, 1},
                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {1, 1, 1},
                            };

                }
                shape_width=3*(GamePlay.square_HW)+2*(square_gap);
                shape_height=2*(GamePlay.square_HW);
                create_group(slot);
                break;
            // Full three-by-three block, the largest piece at nine squares.
            case 12:
                if(slot==1)
                {
                    shape1Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {1, 1, 1},
                                    {1, 1, 1},
                            };
                }
                if(slot==2)
                {
                    shape2Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {1, 1, 1},
                                    {1, 1, 1},
                            };

                }
                if(slot==3)
                {
                    shape3Array = new int[][]
                            {
                                    {1, 1, 1},
                                    {1, 1, 1},
                                    {1, 1, 1},
                            };

                }
                shape_width=3*(GamePlay.square_HW)+2*(square_gap);
                shape_height=3*(GamePlay.square_HW);
                create_group(slot);
                break;
            // Numbers outside 1 to 12 build nothing and leave the slot's array and group as they
            // were, so that group stays empty and off the stage. pick_Random only passes 1 to 12.
            default:
                break;
        }
    }
    /**
     * Turns the slot's grid into Images inside its group and puts the group in the tray: slot 1 at
     * x 510, slot 2 at 660 and slot 3 at 810, all at y 30. It needs shape_width, shape_height and
     * the slot's array set first, and Load_Bitmap.square must hold entries at indexes 1 to 5.
     */
    private void create_group(int slot)     //function to draw shape
    {
        if(slot==1)
        {
            shape1.setSize(shape_width, shape_height);
            // The origin sits at the centre, so the 0.7 scale below shrinks the piece about its
            // middle rather than its lower-left corner.
            shape1.setOrigin(shape1.getWidth()/2,shape1.getHeight()/2);
            shape1.setPosition(510, 30);
            // This name is the string rotate_Matrix and creating_Nshape compare against to
            // pick the slot.
            shape1.setName("shape1");
            // 1 + nextInt(5) gives 1 to 5, so index 0 of Load_Bitmap.square is never chosen here.
            shape1_color=1+new Random().nextInt(5);
            // Walks from the bottom-right cell to the top-left. The order only sets the order of
            // the children, because each square's place comes from i and j alone.
            for(int i=shape1Array.length-1;i>=0;i--)
            {
                for(int j=shape1Array[i].length-1;j>=0;j--)
                {
                    if (shape1Array[i][j]==1)
                    {
                        // Each square gets its own Sprite built from the one stored in
                        // Load_Bitmap.square, unlike the rebuild methods, which pass the stored
                        // Sprite itself.
                        final Sprite square_Sprite = new Sprite(Load_Bitmap.square[shape1_color]);
                        final Image square_img1 = new Image(square_Sprite);
                        square_img1.setSize(GamePlay.square_HW,GamePlay.square_HW);
                        square_img1.setOrigin(GamePlay.square_HW/2,GamePlay.square_HW/2);
                        // x = j*(square_HW+square_gap) and y = (rows-1-i)*(square_HW+square_gap).
                        // The row index is flipped because stage y grows upward, so in a three-row
                        // grid row 0 lands at y = 2*(square_HW+square_gap), the top, and row 2
                        // lands at y 0.
                        square_img1.setPosition(j*(GamePlay.square_HW)+square_gap*j, (shape1Array.length-1-i)*(GamePlay.square_HW)+(shape1Array.length-1-i)*square_gap);
                        shape1.addActor(square_img1);
                    }
                 }
            }
            GamePlay.stage.addActor(shape1);
            // The scale acts on the whole group, so every square and gap shrinks to 70 percent
            // about the centred origin, keeping the piece centred where it would have been at full
            // size.
            shape1.setScale(0.7f);
            // The box is brought in front of the shape, so the stage draws it on top of the blocks.
            GamePlay.stage.addActor(GamePlay.box1);
            GamePlay.box1.toFront();

        }
        else if(slot==2)
        {
            // Same steps as slot 1, placed 150 pixels further right at x 660, with box2 drawn over
            // it.
            shape2.setSize(shape_width, shape_height);
            shape2.setOrigin(shape2.getWidth()/2,shape2.getHeight()/2);
            shape2.setPosition(660, 30);
            shape2.setName("shape2");
            shape2_color=1+new Random().nextInt(5);
            for(int i=shape2Array.length-1;i>=0;i--)
            {
                for(int j = shape2Array[i].length-1; j>=0; j--)
                {
                    if (shape2Array[i][j]==1)
                    {


                        final Sprite square_Sprite = new Sprite(Load_Bitmap.square[shape2_color]);
                        final Image square_img1 = new Image(square_Sprite);
                        square_img1.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        square_img1.setOrigin(GamePlay.square_HW / 2, GamePlay.square_HW / 2);
                        square_img1.setPosition(j*(GamePlay.square_HW)+square_gap*j, (shape2Array.length-1-i)*(GamePlay.square_HW)+(shape2Array.length-1-i)*square_gap);
                        shape2.addActor(square_img1);
                    }
                }
            }

            GamePlay.stage.addActor(shape2);
            shape2.setScale(0.7f);
            GamePlay.stage.addActor(GamePlay.box2);
            GamePlay.box2.toFront();

        }
        else if(slot==3)
        {
            // Same steps again at x 810, with box3 drawn over it.
            shape3.setSize(shape_width, shape_height);
            shape3.setOrigin(shape3.getWidth()/2,shape3.getHeight()/2);
            shape3.setPosition(810, 30);
            shape3.setName("shape3");
            shape3_color=1+new Random().nextInt(5);
            for(int i=shape3Array.length-1;i>=0;i--) //at the time originally placed values should get saved;
            {
                for(int j = shape3Array[i].length-1; j>=0; j--)
                {
                    if (shape3Array[i][j]==1)
                    {


                        final Sprite square_Sprite = new Sprite(Load_Bitmap.square[shape3_color]);
                        final Image square_img1 = new Image(square_Sprite);
                        square_img1.setSize(GamePlay.square_HW,GamePlay.square_HW);
                        square_img1.setOrigin(GamePlay.square_HW/2,GamePlay.square_HW/2);
                        square_img1.setPosition(j*(GamePlay.square_HW)+square_gap*j, (shape3Array.length-1-i)*(GamePlay.square_HW)+(shape3Array.length-1-i)*square_gap);
                        shape3.addActor(square_img1);
                    }
                }
            }

            GamePlay.stage.addActor(shape3);
            shape3.setScale(0.7f);
            GamePlay.stage.addActor(GamePlay.box3);
            GamePlay.box3.toFront();

        }
    }
    /**
     * Turns the given grid a quarter turn clockwise, stores it as the named slot's array, and
     * rebuilds that slot's group with width and height swapped, centred at x 82.5, 242.5 or 402.5
     * for slots 1 to 3 and y 150. The matrix needs at least one row, since its first row sets the
     * new row count. A name that matches no slot computes the turn and changes nothing.
     */
    public static void rotate_Matrix(int [][] matrix,String ShapeName)   //rotated the original matrix
    {
        //To get the matrix rotated clockwise by 90 degrees
        int[][] rotated_Matrix =new int[matrix[0].length][matrix.length];
        // Rows and columns swap, so the new grid has as many rows as the old one had columns; for
        // example, a 1x3 bar becomes a 3x1 bar.
        for(int i=0;i<rotated_Matrix.length;i++)
        {
            for(int j=0;j<rotated_Matrix[i].length;j++)
            {
                // New row i reads old column i from the bottom row up, which is a clockwise turn.
                // For example, {1,1,1},{0,0,1},{0,0,1} becomes {0,0,1},{0,0,1},{1,1,1}.
                rotated_Matrix[i][j]=matrix[matrix.length-j-1][i];
            }
        }
        if(ShapeName.equals("shape1"))
        {
            shape1Array=rotated_Matrix;
            // The old height becomes the new width and the old width the new height, matching the
            // swapped row and column counts of the new grid.
            float temp_width=shape1.getHeight();
            float temp_height=shape1.getWidth();
            // Subtracting half the new size puts the group's centre at (82.5, 150) before scaling.
            // For example, an old group 180 wide and 60 tall becomes 60 by 180 at (82.5-30,
            // 150-90) = (52.5, 60).
            float rotate_x=82.5f-(shape1.getHeight()/2);     //height/2=width/2 to  get centre
            float rotate_y=150-(shape1.getWidth()/2);
            // The old group is taken off the stage and replaced by a new object, so shape1 now
            // refers to a group holding only the new squares.
            shape1.remove();
            shape1=new Group();
            shape1.setSize(temp_width, temp_height);
            shape1.setOrigin(shape1.getWidth()/2,shape1.getHeight()/2);
            shape1.setPosition(rotate_x, rotate_y);
            shape1.setName("shape1");
            // The colour comes from GamePlay.color rather than a fresh random pick, so the rebuilt
            // piece takes whatever colour GamePlay holds at this moment.
            shape1_color=GamePlay.color;
            for(int i=shape1Array.length-1;i>=0;i--)
            {
                for(int j=shape1Array[i].length-1;j>=0;j--)
                {
                    if (shape1Array[i][j]==1)
                    {
                        // No new Sprite is made here: the Sprite stored in Load_Bitmap.square is
                        // used directly, so the rotate(-90) below adds to that shared object's
                        // rotation each time a square is drawn.
                        final Sprite square_Sprite = Load_Bitmap.square[shape1_color];
                        square_Sprite.rotate(-90);
                        final Image square_img1 = new Image(square_Sprite);
                        square_img1.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        square_img1.setOrigin(GamePlay.square_HW / 2, GamePlay.square_HW / 2);
                        square_img1.setPosition(j*(GamePlay.square_HW)+square_gap*j, (shape1Array.length-1-i)*(GamePlay.square_HW)+(shape1Array.length-1-i)*square_gap);
                        shape1.addActor(square_img1);
                    }
                }
            }
            GamePlay.stage.addActor(shape1);
            GamePlay.stage.addActor(GamePlay.box1);
            GamePlay.box1.toFront();
            // helpImg is brought in front of the shape and box1, so it is drawn above both, and only until
            // help_Complete is set.
            if(!GamePlay.help_Complete) { // agar complete hai to dikhe na
                GamePlay.stage.addActor(GamePlay.helpImg);
                GamePlay.helpImg.toFront();
            }
            shape1.setScale(0.7f);

        }
        if(ShapeName.equals("shape2"))
        {
            // Same rebuild as slot 1, centred on x 242.5. Here each square Image is also turned 90
            // degrees about its own centre, while slot 3 turns them -90 and slot 1 does not turn
            // them at all.
            shape2Array=rotated_Matrix;
            float temp_width=shape2.getHeight();
            float temp_height=shape2.getWidth();
            float rotate_x=242.5f-(shape2.getHeight()/2);     //height/2=width/2 to  get centre
            float rotate_y=150-(shape2.getWidth()/2);
            shape2.remove();
            shape2=new Group();
            shape2.setSize(temp_width, temp_height);
            shape2.setOrigin(shape2.getWidth()/2,shape2.getHeight()/2);
            shape2.setPosition(rotate_x, rotate_y);
            shape2.setName("shape2");
            shape2_color=GamePlay.color;
            for(int i=shape2Array.length-1;i>=0;i--)
            {
                for(int j=shape2Array[i].length-1;j>=0;j--)
                {
                    if (shape2Array[i][j]==1)
                    {
                        final Sprite square_Sprite = Load_Bitmap.square[shape2_color];
                        square_Sprite.rotate(-90);
                        final Image square_img1 = new Image(square_Sprite);
                        square_img1.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        square_img1.setOrigin(GamePlay.square_HW / 2, GamePlay.square_HW / 2);
                        square_img1.rotateBy(90);   //here i rotate the image
                        square_img1.setPosition(j*(GamePlay.square_HW)+square_gap*j, (shape2Array.length-1-i)*(GamePlay.square_HW)+(shape2Array.length-1-i)*square_gap);
                        shape2.addActor(square_img1);
                    }
                }
            }

            GamePlay.stage.addActor(shape2);
            GamePlay.stage.addActor(GamePlay.box2);
            GamePlay.box2.toFront();
            shape2.setScale(0.7f);

        }
        if(ShapeName.equals("shape3"))
        {
            // Slot 3 is centred on x 402.5, which is 160 pixels right of slot 2, which in turn is
            // 160 right of slot 1.
            shape3Array=rotated_Matrix;
            float temp_width=shape3.getHeight();
            float temp_height=shape3.getWidth();
            float rotate_x=402.5f-(shape3.getHeight()/2);     //height/2=width/2 to  get centre
            float rotate_y=150-(shape3.getWidth()/2);
            shape3.remove();
            shape3=new Group();
            shape3.setSize(temp_width, temp_height);
            shape3.setOrigin(shape3.getWidth()/2,shape3.getHeight()/2);
            shape3.setPosition(rotate_x, rotate_y);
            shape3.setName("shape3");
            shape3_color=GamePlay.color;
            for(int i=shape3Array.length-1;i>=0;i--)
            {
                for(int j=shape3Array[i].length-1;j>=0;j--)
                {

                    if (shape3Array[i][j]==1)
                    {
                        final Sprite square_Sprite = Load_Bitmap.square[shape3_color];
                        square_Sprite.rotate(-90);
                        final Image square_img1 = new Image(square_Sprite);
                        square_img1.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        square_img1.setOrigin(GamePlay.square_HW / 2, GamePlay.square_HW / 2);
                        // The centred origin set just above makes this -90 turn spin each square
                        // about its own middle, so it stays inside its cell.
                        square_img1.rotateBy(-90);
                        square_img1.setPosition(j*(GamePlay.square_HW)+square_gap*j,(shape3Array.length-1-i)*(GamePlay.square_HW)+(shape3Array.length-1-i)*square_gap);
                        shape3.addActor(square_img1);
                    }
                }

            }
            GamePlay.stage.addActor(shape3);
            GamePlay.stage.addActor(GamePlay.box3);
            GamePlay.box3.toFront();
            shape3.setScale(0.7f);
        }
    }

    /**
     * Rebuilds the named slot's group from its current array without rotating it. The size stays
     * the same and the group is centred on the same points as in rotate_Matrix.
     */
    public static void creating_Nshape(String ShapeName)  //fuction to draw the original matrix
    {

        // Width and height are kept rather than swapped, because the array is not turned. For a
        // group 190 wide and 60 tall, rotate_x = 82.5-95 = -12.5 and rotate_y = 150-30 = 120.
        if(ShapeName.equals("shape1"))
        {

            float temp_width=shape1.getWidth();
            float temp_height=shape1.getHeight();
            float rotate_x=82.5f-(shape1.getWidth()/2);     //height/2=width/2 to  get centre
            float rotate_y=150-(shape1.getHeight()/2);
            // Removing the group and building a new one drops all the old squares, so a rebuild
            // never shows them twice.
            shape1.remove();
            shape1=new Group();
            shape1.setSize(temp_width, temp_height);
            shape1.setOrigin(shape1.getWidth()/2,shape1.getHeight()/2);
            shape1.setPosition(rotate_x, rotate_y);
            shape1.setName("shape1");
            // As in rotate_Matrix, the colour is read from GamePlay.color, so calling this after
            // GamePlay changes its colour repaints the piece.
            shape1_color=GamePlay.color;
            for(int i=shape1Array.length-1;i>=0;i--)  //at the time originally placed values should get saved;
            {
                for(int j=shape1Array[i].length-1;j>=0;j--)
                {
                    if (shape1Array[i][j]==1)
                    {
                        // Again the stored Sprite in Load_Bitmap.square is used directly, and
                        // rotate(-90) adds to its rotation on every square of every rebuild.
                        final Sprite square_Sprite = Load_Bitmap.square[shape1_color];
                        square_Sprite.rotate(-90);
                        final Image square_img1 = new Image(square_Sprite);
                        square_img1.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        square_img1.setOrigin(GamePlay.square_HW / 2, GamePlay.square_HW / 2);
                        square_img1.setPosition(j*(GamePlay.square_HW)+square_gap*j, (shape1Array.length-1-i)*(GamePlay.square_HW)+(shape1Array.length-1-i)*square_gap);
                        shape1.addActor(square_img1);
                    }
                }
            }

            GamePlay.stage.addActor(shape1);
            GamePlay.stage.addActor(GamePlay.box1);
            GamePlay.box1.toFront();
            shape1.setScale(0.7f);
        }
        // The slot 2 rebuild turns each square Image 90 degrees, using the same steps as slot 2 in
        // rotate_Matrix apart from keeping the size and the grid.
        if(ShapeName.equals("shape2"))
        {
            float temp_width=shape2.getWidth();
            float temp_height=shape2.getHeight();
            float rotate_x=242.5f-(shape2.getWidth()/2);     //height/2=width/2 to  get centre
            float rotate_y=150-(shape2.getHeight()/2);
            shape2.remove();
            shape2=new Group();
            shape2.setSize(temp_width, temp_height);
            shape2.setOrigin(shape2.getWidth()/2,shape2.getHeight()/2);
            shape2.setPosition(rotate_x, rotate_y);
            shape2.setName("shape2");
            shape2_color=GamePlay.color;
            for(int i=shape2Array.length-1;i>=0;i--)  //at the time originally placed values should get saved;
            {
                for(int j=shape2Array[i].length-1;j>=0;j--)
                {
                    if (shape2Array[i][j]==1)
                    {


                        final Sprite square_Sprite = Load_Bitmap.square[shape2_color];
                        square_Sprite.rotate(-90);
                        final Image square_img1 = new Image(square_Sprite);
                        square_img1.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        square_img1.setOrigin(GamePlay.square_HW / 2, GamePlay.square_HW / 2);
                        square_img1.rotateBy(90);
                        square_img1.setPosition(j*(GamePlay.square_HW)+square_gap*j, (shape2Array.length-1-i)*(GamePlay.square_HW)+(shape2Array.length-1-i)*square_gap);
                        shape2.addActor(square_img1);
                    }
                }
            }

            GamePlay.stage.addActor(shape2);
            GamePlay.stage.addActor(GamePlay.box2);
            GamePlay.box2.toFront();
            shape2.setScale(0.7f);

        }
        // The slot 3 rebuild turns each square Image -90 degrees, as slot 3 in rotate_Matrix does.
        if(ShapeName.equals("shape3"))
        {
            float temp_width=shape3.getWidth();
            float temp_height=shape3.getHeight();
            float rotate_x=402.5f-(shape3.getWidth()/2);     //height/2=width/2 to  get centre
            float rotate_y=150-(shape3.getHeight()/2);
            shape3.remove();
            shape3=new Group();
            shape3.setSize(temp_width, temp_height);
            shape3.setOrigin(shape3.getWidth()/2,shape3.getHeight()/2);
            shape3.setPosition(rotate_x, rotate_y);
            shape3.setName("shape3");
            shape3_color=GamePlay.color;
            for(int i=shape3Array.length-1;i>=0;i--)  //at the time originally placed values should get saved;
            {
                for(int j=shape3Array[i].length-1;j>=0;j--)
                {

                    if (shape3Array[i][j]==1)
                    {
                        final Sprite square_Sprite = Load_Bitmap.square[shape3_color];
                        square_Sprite.rotate(-90);
                        final Image square_img1 = new Image(square_Sprite);
                        square_img1.setSize(GamePlay.square_HW, GamePlay.square_HW);
                        square_img1.setOrigin(GamePlay.square_HW / 2, GamePlay.square_HW / 2);
                        square_img1.rotateBy(-90);
                        square_img1.setPosition(j*(GamePlay.square_HW)+square_gap*j,(shape3Array.length-1-i)*(GamePlay.square_HW)+(shape3Array.length-1-i)*square_gap);
                        shape3.addActor(square_img1);
                    }
                }

            }
            // Each rebuild adds the group and then its box, which leaves the box in front. Unlike
            // slot 1 in rotate_Matrix, creating_Nshape never brings helpImg forward.
            GamePlay.stage.addActor(shape3);
            GamePlay.stage.addActor(GamePlay.box3);
            GamePlay.box3.toFront();
            // The same 0.7 scale as in the tray keeps a rebuilt piece the same drawn size as the
            // one create_group made.
            shape3.setScale(0.7f);
        }

    }



}
