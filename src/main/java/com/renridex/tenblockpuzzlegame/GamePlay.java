/*
 * Runs the play screen of a 10 by 10 block-placing puzzle, in a plain mode or a timed mode with a
 * countdown. The constructor builds the board, the three shape slots and the optional timer, then
 * plays a one-time tutorial. Touches on the stage pick a shape from a slot, where tap rotates it
 * or a drag and release drops it through place_Shape. A successful drop writes colour codes into
 * board_Matrix and adds score; destroy_Row_Col then clears full lines, and render sweeps particle
 * effects along them. Much state is static and shared with GenerateShape, and touchDown must set
 * actor, traverseI, traverseJ and color before touchUp or tap use them.
 */
package com.renridex.tenblockpuzzlegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renridex.ludo.MyGdxGame;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implements Screen for the render loop, and the gesture and input-processor interfaces so it can
 * sit in show's multiplexer. Of those callbacks only tap does work; the others return false, so
 * events reach the stage's listener.
 */
public class GamePlay implements Screen, GestureDetector.GestureListener, InputProcessor
{

	static OrthographicCamera camera;
	static Stage stage;
	static FontActor label_score1;
	/**
	 * One effect per cell of each line being cleared, indexed line by cell in row layout, or board
	 * row by column in column layout. started marks which effects have begun; only those are
	 * updated and drawn.
	 */
	static ParticleEffect[][] peffect;
	static boolean[][] started;

	/**
	 * Grows by 10 per placed block and by 10 per cleared cell, so a full line adds 100; the
	 * constructor resets it.
	 */
	public static  int score = 0;
	public static int timeM_best_score = 0;
	public static boolean ispause=false,help_Complete=false, isInterestial=false;

	/**
	 * time is both the countdown's start in seconds and the repeat count of the tick action, so
	 * 600 gives the 10:00 shown at first.
	 */
	private int time=600;
	private int time_Left = time;


	Group game_over;
	Image gameover;
	Image retry;
	Image score_panel;
	SpriteBatch batch, batch1;
	static FontActor TimeFont;
	Actor  timeActor;
	static Stage fontstage;
	static Image pause , resume;
	static Label.LabelStyle lstyle;
	static float px, py;


	/**
	 * color is the touched shape's colour code and an index into Load_Bitmap.square; traverseJ is
	 * its cell array of 0s and 1s, with 1 a filled cell, and traverseI its row count.
	 */
	public static int best_score = 0, color;
	public static int[][] traverseJ;
	public static int traverseI;

	static float square_HW; // square height and width

	static float height,width;
	static float act_Height, act_Width;

	/**
	 * Indexed [row][column] with row 0 at the top; 0 is an empty cell and a positive value is the
	 * colour code of the square placed there.
	 */
	static int[][] board_Matrix;

	static Image box1, box2, box3,helpImg;

	static Actor actor;
	/**
	 * Each Vector3 holds x = column, y = row and z = colour. This list collects cells of cleared
	 * columns.
	 */
	static ArrayList<Vector3> alparticleCol = new ArrayList<Vector3>();
	/**
	 * Cells of cleared rows, and of columns cleared together with a row, in the same x/y/z layout.
	 */
	static ArrayList<Vector3> alparticleRows = new ArrayList<Vector3>();

	/**
	 * Shapes still waiting in the slots; place_Shape lowers it and touchUp deals a new set at
	 * zero.
	 */
	public static int shape_left;
	public GamePlay()
	{

		camera = new OrthographicCamera();
		camera.position.set(camera.viewportWidth/2, camera.viewportHeight/2, 0);

		
		batch = new SpriteBatch();
		batch1 = new SpriteBatch();


		// The world is a fixed 480 by 800 units; centring the camera on half of it puts (0,0) at
		// the bottom-left, which every position below assumes.
		width = 480;height = 800;
		camera.viewportHeight = height;
		camera.viewportWidth = width;
		camera.position.set(camera.viewportWidth/2, camera.viewportHeight/2, 0);
		camera.update();
		shape_left = 0;

		rows = 10;col = 10;

		top_gap = 120;
		left_gap = 0;
		square_gap = 0;
		score = 0;
		// 48 times 10 columns gives 480, the full viewport width, so with left_gap 0 the board
		// spans the screen edge to edge.
		square_HW = 48;

		board_group = new Group();
		stage = new Stage();

		// Slot images, 145 units square and centred at x 82.5, 242.5 and 402.5 with y 150. Their
		// names are what touchDown, touchUp and tap test to know which shape is meant.
		box1 = new Image(Load_Bitmap.box);
		box1.setSize(145, 145);
		box1.setOrigin(box1.getWidth()/2, box1.getHeight()/2);
		box1.setName("box1");
		box1.setPosition(82.5f-box1.getWidth()/2,(150-box1.getHeight()/2));


		box2 = new Image(Load_Bitmap.box);
		box2.setSize(145, 145);
		box2.setOrigin(box2.getWidth()/2, box2.getHeight()/2);
		box2.setName("box2");
		box2.setPosition((242.5f-box2.getWidth()/2), (150-box2.getHeight()/2));

		box3 = new Image(Load_Bitmap.box);
		box3.setSize(145, 145);
		box3.setOrigin(box3.getWidth()/2, box3.getHeight()/2);
		box3.setName("box3");
		box3.setPosition((402.5f-box3.getWidth()/2),(150-box3.getHeight()/2));

		TimeFont=new FontActor(316, 778,"10:00");
		TimeFont.setScale(0.8f);

		timeActor = new Actor();
		fontstage = new Stage();

		fontstage.getViewport().setCamera(camera);
		if(MainMenu.time_Mode)
			fontstage.addActor(timeActor);
		// Each tick waits 0.99 s, lowers time_Left and shows it as mm:ss; for example 65 gives
		// minutes 1 and seconds 5, shown "01:05". The sequence runs only while fontstage acts, and
		// in plain mode timeActor is never on fontstage, so it never runs.
		timeActor.addAction(Actions.sequence(Actions.repeat(time, Actions.sequence(Actions.delay(0.99f), new RunnableAction(){
			@Override
			public void run() {
				time_Left--;
				int minutes,seconds;
				minutes = time_Left/60;
				seconds = time_Left%60;
				if (seconds>=10&&minutes>=10) {
				TimeFont.setText(minutes+":"+seconds);}
				else if (seconds<10&&minutes<10) {
					TimeFont.setText("0"+minutes+":"+"0"+seconds);
				}else if (minutes>=10&&seconds<10) {
					TimeFont.setText(minutes+":"+"0"+seconds);
				}else if (minutes<10&&seconds>=10) {
					TimeFont.setText("0"+minutes+":"+seconds);
				}
			}})), new RunnableAction(){
			@Override
			public void run() {
				// Time-up path: the flag lets transfer switch screens, after the best time-mode
				// score is raised if beaten and submitted.
				is_gameOver = true;
				if(timeM_best_score<score)
					timeM_best_score = score;
				MyGdxGame.ads.submitScore1(timeM_best_score);

				transfer();
			}}));






		// Every cell starts empty and gets a tile, mat2 or mat1 by the parity of i+j, for a
		// checkerboard. Row i sits at y = 800 − (120 + 48i), so row 0 is at 680 and row 9 at 248.
		board_Matrix = new int[rows][col];
		for(int i = 0;i<rows;i++)
		{
			for(int j = 0;j<col;j++)
			{
				board_Matrix[i][j] = 0;

				if((j+i)%2==0)
				{
					board_Image = new Image(Load_Bitmap.mat2);
				}
				else{

					board_Image = new Image(Load_Bitmap.mat1);
				}
				board_Image.setSize(square_HW, square_HW);
				board_Image.setOrigin(square_HW/2, square_HW/2);
				board_Image.setPosition(left_gap+(j)*square_HW+square_gap*j, height- (top_gap+(i)*square_HW+(square_gap*i)));
				board_Image.setName("mat");
				board_group.addActor(board_Image);
			}
		}

		board_group.setName("board");
		// Disabling touch on the group covers every tile in it, which the touchable hit tests in
		// destroy_Row_Col and render rely on to find only placed squares.
		board_group.setTouchable(Touchable.disabled);
		stage.addActor(board_group);


		bottomPanel = new Sprite(Load_Bitmap.bottompanel);
		bottomPanel.setSize(width, 400);
		bottomPanel.setOrigin(width/2, 400/2);



		shape_reach = false;
		stage.getViewport().setCamera(camera);
		batch.setProjectionMatrix(camera.combined);
		batch1.setProjectionMatrix(camera.combined);

		// pick_Random fills the three slots and shape_left is set to match; shape_reach false
		// above makes render slide them into their slots.
		new GenerateShape().pick_Random();
		shape_left = 3;


		// The label's place and base scale depend on the mode; destroy_Row_Col's score bounce
		// returns to the same base scales, 0.85 and 1.
		if(!MainMenu.time_Mode){
			label_score1 = new FontActor(295, 788,""+score);
			label_score1.setScale(1);
		}
		else if (MainMenu.time_Mode) {
			label_score1 = new FontActor(170, 772,""+score);
			label_score1.setScale(0.85f);
		}
		// pause and resume share one spot; while paused, resume is added on top and covers pause.
		// pause is only put on the stage in timed mode.
		pause = new Image(Load_Bitmap.pause);
		pause.setSize(60, 60);
		pause.setOrigin(pause.getWidth()/2, pause.getHeight()/2);
		pause.setName("pause");
		pause.setPosition(396, 735);

		resume = new Image(Load_Bitmap.resume);
		resume.setSize(60, 60);
		resume.setOrigin(resume.getWidth()/2, resume.getHeight()/2);
		resume.setName("resume");
		resume.setPosition(396, 735);

		fontstage.addActor(label_score1);

		if (MainMenu.time_Mode) {
			fontstage.addActor(TimeFont);
			stage.addActor(pause);
		}
		// The lists are static and may still hold entries from an earlier GamePlay, so they are
		// emptied before help may add the tutorial's row.
		alparticleRows.clear();
		alparticleCol.clear();
		help();
	}






	/**
	 * The tutorial runs only while help_Complete is false. It fills row 2 in columns 9 down to 1,
	 * leaving column 0 empty, then animates a hand that turns shape1 three times and drags it onto
	 * the board. The touch handlers test help_Complete, so play stays blocked until the demo ends.
	 */
	public static void help(){

		if(help_Complete == false){
			for(int col1 = col - 1;col1>0;col1--){

				// nextInt(4)+1 yields 1 to 4, never 0, so each of these cells counts as filled.
				board_Matrix[2][col1] = new Random().nextInt(4)+1;

				Image square1 = new Image(Load_Bitmap.square[board_Matrix[2][col1]]);
				square1.setSize(square_HW, square_HW);
				square1.setOrigin(square_HW/2, square_HW/2);

				square1.setPosition((left_gap+(col1)*square_HW+square_gap*col1),
						height- (top_gap+(2)*square_HW+(square_gap*2)));

				stage.addActor(square1);

			}
			// The hand starts over box1, at x 82.5 and 65 units below the slot's centre line.
			helpImg = new Image(Load_Bitmap.hand);
			helpImg.setSize(helpImg.getWidth(), helpImg.getHeight());
			helpImg.setOrigin(helpImg.getWidth()/2, helpImg.getHeight()/2);
			helpImg.setPosition(82.5f,(150-helpImg.getHeight()/2)-65);
			stage.addActor(helpImg);
			// Three press-and-release cycles each turn shape1 by -90 and rotate its array.
			// The animation then drags the shape onto the board.
			helpImg.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f,1),Actions.run(new Runnable() {
				public void run() {
					traverseI = GenerateShape.shape1Array.length;
					traverseJ = GenerateShape.shape1Array;
					color = GenerateShape.shape1_color;
					// The array turn waits for the group's 0.2 s visual turn to finish, as tap
					// does for a player's rotation.
					GenerateShape.shape1.addAction(Actions.sequence(Actions.rotateBy(-90,0.2f),Actions.run(new Runnable() {
						public void run() {
							GenerateShape.rotate_Matrix(GenerateShape.shape1Array,"shape1");
						}})));
				}
			}),Actions.scaleTo(1, 1,0.6f),Actions.scaleTo(0.8f, 0.8f,1),Actions.run(new Runnable() {
				public void run() {
					traverseI = GenerateShape.shape1Array.length;
					traverseJ = GenerateShape.shape1Array;
					color = GenerateShape.shape1_color;
					GenerateShape.shape1.addAction(Actions.sequence(Actions.rotateBy(-90,0.2f),Actions.run(new Runnable() {
						public void run() {
							GenerateShape.rotate_Matrix(GenerateShape.shape1Array,"shape1");
						}})));
				}
			}),Actions.scaleTo(1, 1,0.6f),Actions.scaleTo(0.8f, 0.8f,1),Actions.run(new Runnable() {
				public void run() {
					traverseI = GenerateShape.shape1Array.length;
					traverseJ = GenerateShape.shape1Array;
					color = GenerateShape.shape1_color;
					GenerateShape.shape1.addAction(Actions.sequence(Actions.rotateBy(-90,0.2f),Actions.run(new Runnable() {
						public void run() {
							GenerateShape.rotate_Matrix(GenerateShape.shape1Array,"shape1");
						}})));
				}
			}),Actions.scaleTo(1, 1,0.6f),Actions.run(new Runnable() {
				@Override
				public void run() {

					// Making the hand a child of shape1 lets it travel with the shape during the
					// move below.
					GenerateShape.shape1.addActor(helpImg);
					GenerateShape.shape1.setScale(1);
					// shape1 slides at full scale over 2 s to a fixed spot at the board's
					// top-left.
					GenerateShape.shape1.addAction(Actions.sequence(Actions.moveTo(2, 538, 2f),Actions.run(new Runnable() {

						@Override
						public void run() {
							helpImg.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.removeActor()));
							for(int i = 0;i<3;i++)
							{
								// The demo's cells are written straight into board_Matrix rather
								// than through place_Shape. They complete column 0 of row 2,
								// which is then cleared below.
								board_Matrix[1][i] = GenerateShape.shape1_color;
								Image square = new Image(Load_Bitmap.square[GenerateShape.shape1_color]);
								square.setSize(square_HW, square_HW);
								square.setOrigin(square_HW/2, square_HW/2);
								square.setPosition((left_gap+(i)*square_HW+square_gap*i), height- (top_gap+(1)*square_HW+(square_gap*1)));
								stage.addActor(square);
							}
							for(int j = 2;j<4;j++)
							{
								board_Matrix[j][0] = GenerateShape.shape1_color;
								Image square = new Image(Load_Bitmap.square[GenerateShape.shape1_color]);
								square.setSize(square_HW, square_HW);
								square.setOrigin(square_HW/2, square_HW/2);
								square.setPosition((left_gap+(0)*square_HW+square_gap*0), height- (top_gap+(j)*square_HW+(square_gap*j)));
								stage.addActor(square);
							}

							// Row 2 is now full, nine random cells plus the demo's cell at column
							// 0. All 10 cells are queued as one row line and zeroed at once, while
							// their images stay until the sweep removes them.
							for(int i = 0;i<col;i++)
							{
								int a = board_Matrix[2][i];



								alparticleRows.add(new Vector3(i, 2, a));

								board_Matrix[2][i] = 0;
							}
							// A single line of effects, built the same way destroy_Row_Col builds
							// rows: each effect loads the file for its cell's colour and is scaled
							// to 0.3. Only the first one is started here, and render starts the
							// rest.
							peffect = new ParticleEffect[1][col];
							started = new boolean[1][col];

							int n=0;
							for(int i =0 ; i<peffect.length;i++){

								for(int j = 0;j<peffect[i].length;j++){

									int a = (int)alparticleRows.get(n).z;

									peffect[i][j] = new ParticleEffect();
									started[i][j] = false;
									peffect[i][j].load(Gdx.files.internal("tertablock/t/p"+a), Gdx.files.internal("tertablock/t")); 

									peffect[i][j].setPosition(left_gap+(alparticleRows.get(n).x)*square_HW+square_gap*alparticleRows.get(n).x+square_HW*0.5f, 
											height- (top_gap+(alparticleRows.get(n).y)*square_HW+(square_gap*alparticleRows.get(n).y)-square_HW/2));

									peffect[i][j].scaleEffect(0.3f);
									if(peffect[i].length-1 == j)
									{
										peffect[i][0].start();
										started[i][0] = true;
										Actor a1 = stage.hit(left_gap+(alparticleRows.get((i*col)).x)*square_HW + square_gap*alparticleRows.get((i*col)).x + square_HW/2, height- (top_gap+(alparticleRows.get(i*col).y)*square_HW+(square_gap*alparticleRows.get((i*col)).y)-square_HW/2), true);
										if(a1!=null)
											a1.remove();
										if(MainMenu.issound)

											MyGdxGame.soundcontent.getSound("explode").play();         

									}
									n++;

								}	


							}
							// shape1 returns to box1 at slot scale 0.7 and stays playable. It is
							// not nulled and shape_left is unchanged, so the demo uses up no
							// shape.
							GenerateShape.shape1.setScale(0.7f);
							GenerateShape.shape1.setPosition(82.5f-GenerateShape.shape1.getWidth()/2,(150-GenerateShape.shape1.getHeight()/2));
							// Being static, the flag also makes any later GamePlay skip help.
							help_Complete = true;
						}
					})));

				}}
					)));
		}

	}




	/**
	 * The gesture detector comes first, then this screen, then the stage. tap and this class's
	 * input callbacks return false, so each event also reaches the stage listener.
	 */
	@Override
	public void show() 
	{
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(new GestureDetector(this));
		inputMultiplexer.addProcessor(this);
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);

		// Catching the back key routes it to the stage's keyDown below instead of the platform's
		// default back handling.
		Gdx.input.setCatchBackKey(true);

		pause.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Ignored during the tutorial and while already paused; ispause and the resume
				// image only take effect after the 0.2 s press animation.
				if(help_Complete&&ispause==false)
					pause.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f,0.1f),Actions.scaleBy(0.2f, 0.2f,0.1f),Actions.run(new Runnable() {

						@Override
						public void run() {
							ispause = true;
							stage.addActor(resume);

						}
					})));

			}
		});

		resume.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {

				resume.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f,0.1f),Actions.scaleBy(0.2f, 0.2f,0.1f),Actions.run(new Runnable() {
					public void run() {
						ispause = false;
						resume.remove();
					}
				})));
			}
		});


		// One listener on the stage handles the back key and every touch on the board and slots.
		stage.addListener(new ClickListener(){

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if(Keys.BACK == keycode && help_Complete){
					MyGdxGame.ismenu=false;
					ispause = false;

					// The result of hideInterestialAd is negated. When that call returns false,
					// the screen goes to the main menu and hideInter is set; otherwise play stays
					// and hideInter is cleared. render reads hideInter while back is held.
					boolean interadStatus = !MyGdxGame.ads.hideInterestialAd();
					System.out.println("BOOLEAN IS"+interadStatus);

					if(interadStatus)
					{
						((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenu());
						hideInter = true;
					}
					else
					{
						hideInter = false;
					}
					return true;
				}
				return false;
			}


			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
			{
				// Only pointer 0 moves a shape; presses by other fingers are consumed, and their
				// drags and releases are ignored.
				if(pointer!=0)
					return true;

				// downY is the base for touchDragged's 50-unit threshold.
				downX=x;downY=y;
				if(help_Complete&&ispause==false){
					// With touchable false the hit returns any topmost actor, so the slot image
					// must be above its shape; tap re-adds the boxes in front after each use. The
					// null checks make touching an emptied slot do nothing.
					actor = stage.hit(x, y, false);
					if (actor != null && actor.getName() != null && ((actor.getName().equals("box1") && GenerateShape.shape1 != null) || (actor.getName().equals("box2") && GenerateShape.shape2 != null)|| (actor.getName().equals("box3") && GenerateShape.shape3 != null))) {

						// Cleared here, so tap treats the touch as a rotation unless touchDragged
						// sets is_drag.
						is_drag =false;	
						ismove = false;
						if(MainMenu.issound)
							MyGdxGame.soundcontent.getSound("tap").play();
						Group ig = null;
						if(actor.getName().equals("box1"))
						{
							// traverseI, traverseJ and color must describe the touched shape.
							// place_Shape and the tutorial read these statics instead of taking
							// them as arguments.
							traverseI = GenerateShape.shape1Array.length;
							traverseJ = GenerateShape.shape1Array;
							color= GenerateShape.shape1_color;
							ig=GenerateShape.shape1;

							for(Actor k :ig.getChildren())
								k.addAction(Actions.scaleTo(0.8f, 0.8f, 0.4f));
							// toFront moves the group to the end of the stage's children, so
							// it draws above the board and the placed squares while dragged.
							stage.addActor(GenerateShape.shape1);
							GenerateShape.shape1.toFront();
						}
						else if(actor.getName().equals("box2"))
						{
							traverseI = GenerateShape.shape2Array.length;
							traverseJ = GenerateShape.shape2Array;
							color= GenerateShape.shape2_color;
							ig=GenerateShape.shape2;
							for(Actor k :ig.getChildren())
								k.addAction(Actions.scaleTo(0.8f, 0.8f, 0.4f));
							stage.addActor(GenerateShape.shape2);
							GenerateShape.shape2.toFront();
						}else if(actor.getName().equals("box3"))
						{
							traverseI = GenerateShape.shape3Array.length;
							traverseJ = GenerateShape.shape3Array;
							color= GenerateShape.shape3_color;

							ig=GenerateShape.shape3;
							for(Actor k :ig.getChildren())
								k.addAction(Actions.scaleTo(0.8f, 0.8f, 0.4f));
							stage.addActor(GenerateShape.shape3);
							GenerateShape.shape3.toFront();
						}
						shape_touch = true;
					}
				}

				return true;

			}



			public void touchDragged(InputEvent event, float x, float y, int pointer) 
			{
				if(pointer!=0)
					return;

				if(shape_touch){
					// The shape follows only once the finger is more than 50 units above the press
					// point; pressed at y 150, it follows from y 201. Smaller moves leave is_drag
					// false, so tap may still rotate the shape.
					if (y > downY+50&&help_Complete&&ispause==false) 
					{
						System.out.println("value of touch drage actor is "+actor);
						if(actor!=null&&actor.getName().equals("box1")){
							GenerateShape.shape1.setScale(1);							
							// The group's left edge goes half its width left of the finger and its
							// bottom sits at the finger. touchUp rebuilds the same left edge for
							// the drop.
							GenerateShape.shape1.setPosition(x-GenerateShape.shape1.getWidth()/2,y);
						}else if (actor!=null&&actor.getName().equals("box2")) {
							GenerateShape.shape2.setScale(1);
							GenerateShape.shape2.setPosition(x-GenerateShape.shape2.getWidth()/2,y);
						}else if (actor!=null&&actor.getName().equals("box3")) {
							GenerateShape.shape3.setScale(1);
							GenerateShape.shape3.setPosition(x-GenerateShape.shape3.getWidth()/2,y);	
						}

						is_drag = true;
						ismove = true;

					}
				}

			}



			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				if(pointer!=0)
					return;

				// Runs only if touchDown took a shape and tap has not already cleared shape_touch.
				if(shape_touch&&help_Complete&&ispause==false){
					Group shapetemp = null;


					float width=0;
					if(actor.getName().equals("box1"))
					{
						width = GenerateShape.shape1.getWidth();
						shapetemp = GenerateShape.shape1;
						// shape_Blocks must be read here, before place_Shape calls clearChildren on
						// the same group. Reading it after the drop would count zero blocks.
						shape_Blocks=shapetemp.getChildren().size;
					}
					else if (actor.getName().equals("box2")) {

						width = GenerateShape.shape2.getWidth();
						shapetemp = GenerateShape.shape2;
						shape_Blocks=shapetemp.getChildren().size;
					}
					else if (actor.getName().equals("box3")) {

						width = GenerateShape.shape3.getWidth();
						shapetemp = GenerateShape.shape3;
						shape_Blocks=shapetemp.getChildren().size;
					}

					// The drop point is the group's left edge and the finger's y, each nudged by
					// square_HW/8, which is 6. A finger at x 200 with a 96-wide shape gives 200 −
					// 48 + 6 = 158, column 3.
					if(place_Shape(x - width/2 + square_HW/8 ,y + square_HW/8,shapetemp))
					{
						if(MainMenu.issound)
							MyGdxGame.soundcontent.getSound("drop").play();
						System.out.println("==================="+shape_Blocks);
						// A 4-block shape adds 40; if it also fills a row, destroy_Row_Col adds
						// 100 more.
						score = score + (shape_Blocks*10);

						label_score1.setText(String.valueOf(score));
						destroy_Row_Col();
						// The new set must be dealt before is_GameOver below, since with three
						// empty slots that check finds no fit and reports game over.
						if (shape_left==0&&!is_gameOver) {
							shape_reach = false;
							shape_left = 3;
							new GenerateShape().pick_Random();
						}
						shape_touch =false;
					}else{

						Group sc = null;
						if(actor != null && actor.getName()!=null){
							if(actor.getName().equals("box1"))
								sc = GenerateShape.shape1;
							else if (actor.getName().equals("box2"))
								sc = GenerateShape.shape2;
							else if (actor.getName().equals("box3")) 
								sc = GenerateShape.shape3;
						}
						if (sc != null&&actor != null && actor.getName()!=null) {

							// A failed drop sends the shape back at slot scale 0.7 over 0.4 s,
							// then creating_Nshape runs for that slot.
							sc.setScale(0.7f);

							if(actor.getName().equals("box1"))
							{
								movex=(82.5f-GenerateShape.shape1.getWidth()/2);

								GenerateShape.shape1.addAction(Actions.sequence(Actions.moveTo(movex, (150-GenerateShape.shape1.getHeight()/2), 0.4f),Actions.run(new Runnable() {
									public void run() {
										GenerateShape.creating_Nshape("shape1");
									}
								})));
							}
							else if(actor.getName().equals("box2"))
							{
								movex= 242.5f-GenerateShape.shape2.getWidth()/2;
								GenerateShape.shape2.addAction(Actions.sequence(Actions.moveTo(movex, 150-GenerateShape.shape2.getHeight()/2, 0.4f),Actions.run(new Runnable() {
									public void run() {
										GenerateShape.creating_Nshape("shape2");
									}
								})));
							}
							else if(actor.getName().equals("box3"))
							{
								movex = (402.5f-GenerateShape.shape3.getWidth()/2);
								GenerateShape.shape3.addAction(Actions.sequence(Actions.moveTo(movex, (150-GenerateShape.shape3.getHeight()/2),0.4f),Actions.run(new Runnable() {
									public void run() {
										GenerateShape.creating_Nshape("shape3");
									}
								})));
							}

						}

						shape_touch = false;	
					}

					// Checked after every release, placed or not. On game over, the mode's best
					// score is raised if beaten and submitted, and transfer switches screens
					// because is_GameOver has set the flag.
					if (is_GameOver()) {

						if(MainMenu.time_Mode){
							if(timeM_best_score<score)
								timeM_best_score = score;
							MyGdxGame.ads.submitScore1(timeM_best_score);
							transfer();
						}
						else if(!MainMenu.time_Mode){	
							if(best_score<score)
								best_score = score;
							MyGdxGame.ads.submitScore(best_score);

							transfer();	
						}

					}

				}
			}

		});

		// If isInterestial is set when the screen is shown, the interstitial is shown once and the
		// flag is cleared.
		if(isInterestial)
		{
			MyGdxGame.ads.showInterstitalPageAd();
			isInterestial = false;
		}


	}












	/**
	 * While false, render slides the three shapes into their slots; the third shape's arrival sets
	 * it true.
	 */
	static boolean shape_reach;

	/**
	 * All cell position formulas carry gap terms; with left_gap and square_gap 0 and top_gap 120,
	 * a cell's x is 48 times its column.
	 */
	static float left_gap,top_gap;
	static int rows,col;
	Image board_Image;
	static float square_gap;

	Group board_group;
	Actor hit_Square;

	Sprite bottomPanel;

	/**
	 * True from a touchDown on a filled slot until the tap or touchUp that ends that touch.
	 */
	boolean shape_touch;



	/**
	 * On release, the gesture detector runs before the stage, so this tap comes before the stage's
	 * touchUp. It restores slot scale and re-fronts the boxes. If the shape was not dragged, it
	 * rotates the shape and clears shape_touch, so touchUp skips the drop.
	 */
	@Override
	public boolean tap(float x, float y, int count, int button) 
	{


		Group a = null;
		if(shape_touch&&actor!=null&&help_Complete)
		{
			if(actor.getName().equals("box1")){
				a = GenerateShape.shape1;
			}
			else if (actor.getName().equals("box2")) {
				a = GenerateShape.shape2;
			}
			else if (actor.getName().equals("box3")) {
				a = GenerateShape.shape3;
			}
		}
		if(a!=null&&shape_touch&&actor!=null&&help_Complete){

			a.setScale(0.7f);
			stage.addActor(box1);
			box1.toFront();
			stage.addActor(box2);
			box2.toFront();
			stage.addActor(box3);
			box3.toFront();

			if(!is_drag)
			{
				for(Actor k :a.getChildren())
					k.addAction(Actions.scaleTo(1, 1, 0.4f));



				// A 1 by 1 shape is not rotated.
				if((actor.getName().equals("box1") && GenerateShape.shape1Array.length > 1)|| (actor.getName().equals("box1") && GenerateShape.shape1Array[0].length > 1))
				{
					System.out.println("tap Perform ");
					for(Actor s : a.getChildren())


					{
						// MathUtils.random(2) returns 0, 1 or 2, and only 1 gives −90, so each
						// square turns +90 two times in three. Only the group's −90 turn is
						// mirrored in the array.
						int random = MathUtils.random(2);
						s.addAction(Actions.rotateBy( random == 1 ? - 90 : 90, 0.2f));

					}

					// The array is rotated only after the 0.2 s turn ends. Until then traverseJ
					// still holds the old layout.
					a.addAction(Actions.sequence(Actions.rotateBy(-90,0.2f),Actions.run(new Runnable() {
						@Override
						public void run() {
							GenerateShape.rotate_Matrix(GenerateShape.shape1Array,"shape1");
						}
					})));
				}







				else if((a.getName().equals("shape2") && GenerateShape.shape2Array.length > 1)|| a.getName().equals("shape2") && GenerateShape.shape2Array[0].length > 1)
				{
					for(Actor s : a.getChildren())
					{
						int random = MathUtils.random(2);
						s.addAction(Actions.rotateBy( random == 1 ? - 90 : 90, 0.2f));
					}
					a.addAction(Actions.sequence(Actions.rotateBy(-90,0.2f),Actions.run(new Runnable() {
						@Override
						public void run() {
							GenerateShape.rotate_Matrix(GenerateShape.shape2Array,"shape2");
						}
					})));

				}
				else if((a.getName().equals("shape3") && GenerateShape.shape3Array.length > 1)|| a.getName().equals("shape3") && GenerateShape.shape3Array[0].length > 1)
				{
					for(Actor s : a.getChildren())
					{
						int random = MathUtils.random(2);
						s.addAction(Actions.rotateBy( random == 1 ? - 90 : 90, 0.2f));
					}
					a.addAction(Actions.sequence(Actions.rotateBy(-90,0.2f),Actions.run(new Runnable() {
						public void run() {
							GenerateShape.rotate_Matrix(GenerateShape.shape3Array,"shape3");
						}
					})));					

				}
				shape_touch = false;


			}

		}

		return false;
	}



	/**
	 * Block count of the shape being dropped, read in touchUp before place_Shape empties the
	 * group.
	 */
	int shape_Blocks;
	/**
	 * Finds full rows and columns, adds 10 per cell, queues each cell as (column, row, colour) and
	 * zeroes it on the board. It then rebuilds peffect so render can sweep the new lines; square
	 * images are removed as the sweep reaches them.
	 */
	private void destroy_Row_Col()
	{
		// Entries of the last clear, whose effects may still be sweeping.
		int old_Rows = alparticleRows.size(), old_Col = alparticleCol.size();

		for(int i  = 0;i<rows;i++)
		{
			for(int j = 0;j<col;j++){

				int a ;
				// A row's scan stops at its first empty cell; still being filled at the last
				// column means the row is full. A full row adds 10 entries and 100 points.
				if(board_Matrix[i][j]>0){
					if(j == col-1)
					{
						for(int k = 0;k<col;k++)
						{
							a = board_Matrix[i][k];
							alparticleRows.add(new Vector3(k, i, a));

							score = score + 10;


						}

						label_score1.setText(String.valueOf(score));
						if(MainMenu.time_Mode){
							label_score1.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f,0.5f),Actions.scaleTo(0.85f, 0.85f,0.5f)));
						}
						else
						{
							label_score1.addAction(Actions.sequence(Actions.scaleTo(1.15f, 1.15f,0.5f),Actions.scaleTo(1.0f, 1.0f,0.5f))); 	
						}
					}

				}else	
					break;

			}
		}


		// Full rows are emptied only after this scan, so a column that crosses one is found full too.
		for(int j = 0;j<col;j++)
		{


			for(int i  = 0;i<rows;i++)
			{

				int a ;
				if(board_Matrix[i][j]>0)
				{
					if(i == rows-1)
					{
						for(int k = 0;k<rows;k++)
						{
							a = board_Matrix[k][j];
							alparticleCol.add(new Vector3(j, k, a));
							score = score + 10;
							// Columns are zeroed at once, since no later scan in this call reads
							// them.
							board_Matrix[k][j] = 0;

						}
						label_score1.setText(String.valueOf(score));
						if(MainMenu.time_Mode){
							label_score1.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f,0.5f),Actions.scaleTo(0.85f, 0.85f,0.5f)));
						}
						else
						{
							label_score1.addAction(Actions.sequence(Actions.scaleTo(1.15f, 1.15f,0.5f),Actions.scaleTo(1.0f, 1.0f,0.5f)));
						}
					}
				}
				else	
					break;

			}}

		// The subList starts after old_Rows, so only rows found in this call are zeroed.
		for(Vector3 v : alparticleRows.subList(old_Rows, alparticleRows.size()))
			board_Matrix[(int)v.y][(int)v.x] = 0;
		// Without a new full line, the effects of the last clear go on sweeping.
		if(alparticleRows.size()==old_Rows&&alparticleCol.size()==old_Col)
			return;
		// New lines replace the last clear's effects: the squares that its sweep has not reached yet
		// go now, and its entries leave the lists.
		if(peffect!=null&&(old_Rows>0||old_Col>0))
			for(int i = 0;i<peffect.length;i++)
				for(int j = 0;j<peffect[i].length;j++)
					if(!started[i][j])
					{
						// The index maps an unstarted effect back to its list entry, as the arrays
						// were built: i*col+j in row layout and j*rows+i in column layout.
						Vector3 v = old_Rows>0 ? alparticleRows.get(i*col+j) : alparticleCol.get(j*rows+i);
						hit_Square = stage.hit(left_gap+v.x*square_HW+square_gap*v.x+square_HW/2, height-(top_gap+v.y*square_HW+square_gap*v.y-square_HW/2), true);
						if(hit_Square!=null)
							hit_Square.remove();
					}
		dispose_Effects();
		alparticleRows.subList(0, old_Rows).clear();
		alparticleCol.subList(0, old_Col).clear();
		// Full rows and columns cleared together sweep as lines of one array: each column's ten
		// cells follow the rows' cells in alparticleRows.
		if(alparticleRows.size()>0)
		{
			// One row and one column cleared together give 10 + 10 = 20 entries, with the column's
			// ten after the row's.
			alparticleRows.addAll(alparticleCol);
			alparticleCol.clear();
		}

		if(alparticleRows.size()>0)
		{
			// One line of effects per cleared line. alparticleRows holds 10 entries per cleared
			// line, so 20 entries give a 2×10 array.
			peffect = new ParticleEffect[(alparticleRows.size())/col][col];
			started = new boolean[(alparticleRows.size())/col][col];


			if(peffect.length>0){
				int n=0;
				for(int i = 0;i<peffect.length;i++){


					for(int j = 0;j<peffect[i].length;j++){

						int type = (int)alparticleRows.get(n).z;

						peffect[i][j] = new ParticleEffect();
						started[i][j] = false;
						peffect[i][j].load(Gdx.files.internal("tertablock/t/p"+type), Gdx.files.internal("tertablock/t")); 

						peffect[i][j].setPosition(left_gap+(alparticleRows.get(n).x)*square_HW+square_gap*alparticleRows.get(n).x + square_HW*0.5f, 
								height- (top_gap+(alparticleRows.get(n).y)*square_HW+(square_gap*alparticleRows.get(n).y)-square_HW/2));

						peffect[i][j].scaleEffect(0.3f);
						// Each line's first effect starts as soon as the line's last effect has
						// been built, so every line begins sweeping at once.
						if(peffect[i].length-1 == j)
						{
							peffect[i][0].start();
							started[i][0] = true;
							// i*col is the first entry of line i in alparticleRows. The hit at the
							// cell centre finds the placed square image, because the board tiles
							// are not touchable, and removes it.
							hit_Square = stage.hit(left_gap+(alparticleRows.get((i*col)).x)*square_HW + square_gap*alparticleRows.get((i*col)).x + square_HW/2, height- (top_gap+(alparticleRows.get(i*col).y)*square_HW+(square_gap*alparticleRows.get((i*col)).y)-square_HW/2), true);
							if(hit_Square!=null)
								hit_Square.remove();

							if(MainMenu.issound)
								MyGdxGame.soundcontent.getSound("explode").play();         

						}
						n++;

					}	


				}
			}
		}
		else if (alparticleCol.size()>0) {

			// Column clears use the transposed layout, with 10 rows of effects: peffect[k][c]
			// belongs to board row k of the c-th cleared column, entry c*10+k of alparticleCol.
			peffect = new ParticleEffect[rows][(alparticleCol.size()/rows)];
			started = new boolean[rows][(alparticleCol.size()/rows)];

			if(peffect.length>0)
				for(int j= 0; j<peffect.length;j++){
					for(int i = 0;i<peffect[j].length;i++){
						int type = (int)alparticleCol.get(i*rows+j).z;


						peffect[j][i] = new ParticleEffect();
						started[j][i] = false;
						peffect[j][i].load(Gdx.files.internal("tertablock/t/p"+type), Gdx.files.internal("tertablock/t")); 

						peffect[j][i].setPosition(left_gap+(alparticleCol.get(i*rows+j).x)*square_HW+square_gap*alparticleCol.get(i*rows+j).x + square_HW*0.5f, 
								height- (top_gap+(alparticleCol.get(i*rows+j).y)*square_HW+(square_gap*alparticleCol.get(i*rows+j).y)-square_HW/2));


						peffect[j][i].scaleEffect(0.3f);
						// In column layout, each column's first effect starts once its board-row-9
						// effect has been built.
						if(peffect.length-1 == j)
						{

							peffect[0][i].start();

							started[0][i] = true;
							hit_Square = stage.hit(left_gap+(alparticleCol.get((i*rows)).x)*square_HW + square_gap*alparticleCol.get((i*rows)).x + square_HW/2, height- (top_gap+(alparticleCol.get(i*rows).y)*square_HW+(square_gap*alparticleCol.get((i*rows)).y)-square_HW/2), true);
							if(hit_Square!=null)
								hit_Square.remove();
							if(MainMenu.issound)
								MyGdxGame.soundcontent.getSound("explode").play();         

						}
					}
				}
		}
	}

	/**
	 * Frees the textures that the effects of the last clear loaded, before peffect is replaced or
	 * dropped.
	 */
	static void dispose_Effects()
	{
		if(peffect!=null)
			for(ParticleEffect[] line : peffect)
				for(ParticleEffect effect : line)
					effect.dispose();
	}

	/**
	 * Set by the timer or is_GameOver and reset by transfer. While it is set, touchUp deals no new
	 * set and is_GameOver skips its search.
	 */
	static boolean is_gameOver = false;
	boolean isbreak ;

	// Returns true once none of the remaining shapes fits on any free cell.
	private boolean is_GameOver()
	{

		isbreak=false;

		for(int i  = 0;i<rows;i++)
		{
			for(int j = 0;j<col;j++){


					// Each remaining shape is tried with its top-left at every cell, filled ones
					// too, since a turned shape's top-left corner may be empty. The first fit
					// returns false, and shapes already placed are null and skipped.
					if(!is_gameOver){
						// Fit rule per cell: a shape 1 needs an empty in-board cell, a 0 needs
						// only an in-board cell. A 1 by 3 bar tried at column 8 meets j1 = 10 ≥
						// col and breaks, so it does not fit there.
						if(GenerateShape.shape1 != null){	
							for(int i1 = i;i1<=(i+(GenerateShape.shape1Array.length-1));i1++){

								for(int j1 = j;j1<(j+GenerateShape.shape1Array[i1-i].length);j1++){

									if((i1<rows&&j1<col&&board_Matrix[i1][j1] == 0&&GenerateShape.shape1Array[i1 - i][j1-j] ==1)||  
											(i1<rows&&j1<col&&board_Matrix[i1][j1] >= 0 && GenerateShape.shape1Array[i1 - i][j1-j] ==0)){

										// Reaching the last cell of the shape's last row means
										// the shape fits at (i, j).
										if(j1==(j+GenerateShape.shape1Array[i1-i].length-1)&&i1==(i+(GenerateShape.shape1Array.length-1)))
										{
											return false;
										}
									}
									else if(i1>=rows||j1>=col||board_Matrix[i1][j1] > 0 && GenerateShape.shape1Array[i1 - i][j1-j] ==1)
									{
										isbreak = true;
										break;
									}
								}
								if(isbreak)
								{
									isbreak = false;
									break;
								}
							}
						}
						if(GenerateShape.shape2 != null){
							for(int i1 = i;i1<=(i+(GenerateShape.shape2Array.length-1));i1++){

								for(int j1 = j;j1<(j+GenerateShape.shape2Array[i1-i].length);j1++){

									if((i1<rows&&j1<col&&board_Matrix[i1][j1] == 0&&GenerateShape.shape2Array[i1 - i][j1-j] ==1)||  
											(i1<rows&&j1<col&&board_Matrix[i1][j1] >= 0 && GenerateShape.shape2Array[i1 - i][j1-j] ==0))
									{

										if(j1==(j+GenerateShape.shape2Array[i1-i].length-1)&&i1==(i+(GenerateShape.shape2Array.length-1)))
										{
											return false;
										}
									}
									else if(i1>=rows||j1>=col||board_Matrix[i1][j1] > 0 && GenerateShape.shape2Array[i1 - i][j1-j] ==1)
									{
										isbreak = true;
										break;
									}
								}
								if(isbreak)
								{
									isbreak = false;
									break;
								}
							}
						}
						if(GenerateShape.shape3!=null){	
							for(int i1 = i;i1<=(i+(GenerateShape.shape3Array.length-1));i1++){

								for(int j1 = j;j1<(j+GenerateShape.shape3Array[i1-i].length);j1++){

									if((i1<rows&&j1<col&&board_Matrix[i1][j1] == 0&&GenerateShape.shape3Array[i1 - i][j1-j] ==1)||  
											(i1<rows&&j1<col&&board_Matrix[i1][j1] >= 0 && GenerateShape.shape3Array[i1 - i][j1-j] ==0))
									{

										if(j1==(j+GenerateShape.shape3Array[i1-i].length-1)&&i1==(i+(GenerateShape.shape3Array.length-1)))
										{
											return false;
										}
									}
									else if(i1>=rows||j1>=col||board_Matrix[i1][j1] > 0 && GenerateShape.shape3Array[i1 - i][j1-j] ==1)
									{
										isbreak = true;
										break;
									}
								}
								if(isbreak)
								{	
									isbreak = false;
									break;
								}
							}

						}
					}

				// Reached only after every cell has been tried with every remaining shape and none
				// fit.
				if(i == rows-1&&j==col-1){

					is_gameOver=true;

					return true;

				}
			}

		}
		return false;
	}

	/**
	 * Does nothing unless a game over is flagged. It hands this screen and a new GameOver to
	 * TransitionEffects and resets the flag so the next game starts clear.
	 */
	private void transfer()
	{

		if(is_gameOver)
		{

			((Game)Gdx.app.getApplicationListener()).setScreen(new TransitionEffects(GamePlay.this, new GameOver(), true));
			is_gameOver = false;
		}
	}



	// Maps the drop point to a board cell and places the dragged shape there if it fits.
	private boolean place_Shape(float x, float y, Group ig)
	{



		if(ig!=null)
		{

			int rough_Col = (int) (x/square_HW);
			int rough_Row = (int) ((height-(top_gap+y))/square_HW);
			// "column" is the column under the drop point and "bottom_Row" is the board row that
			// the shape's bottom row lands on. With square_HW 48, top_gap 120, height 800 and y = 500:
			// rough_Row = 180/48 = 3, and bottom_Row = (180+48)/48 = 4. With x = 100, column =
			// 100/48 = 2.
			int bottom_Row = (int) ((height-(y+top_gap+(rough_Row*square_gap)) + square_HW)/square_HW);

			// With square_gap 0, column equals rough_Col and bottom_Row equals rough_Row + 1 for a
			// drop inside the board, because square_HW is added before dividing.
			int column = (int) ((x-rough_Col*square_gap)/square_HW);

			// Only the bottom-left target cell is bounds-checked here; the loop checks the cells
			// above it and to its right.
			if(bottom_Row>=0&&bottom_Row<rows&&column>=0&&column<col)
			{

				int k=0;  
				// Walks the shape from its last array row upward, so shape row traverseI-1-k is
				// tested against board row bottom_Row-k. This relies on traverseI and traverseJ
				// having been set by touchDown for the same shape as ig.
				for(int i = bottom_Row;i>bottom_Row-traverseI;i--)
				{



					for(int j = column ;j<column+traverseJ[traverseI -1 -k].length ; j++)
					{
						// A cell passes unless a shape 1 meets a filled board cell, which returns
						// false at once. Success is declared only when the last cell of the
						// shape's top row passes, so nothing is written before the whole shape is
						// checked.
						if((i>=0&&j<col&&board_Matrix[i][j] == 0 && traverseJ[traverseI -1 -k][j-column] ==1 )||  
								(i>=0&&j<col&&board_Matrix[i][j] > 0 && traverseJ[traverseI -1 -k][j-column] ==0)||
								(i>=0&&j<col&&board_Matrix[i][j] == 0&&traverseJ[traverseI -1 -k][j-column] == 0))
						{

							// For a 3-row shape with bottom_Row 4, the rows tested are 4, 3 and 2,
							// and success comes at row 2's last cell.
							if(j==(column+traverseJ[traverseI-1-k].length-1)&&i==(bottom_Row-traverseI+1))
							{
								for(Actor a : ig.getChildren())
								{
									a.addAction(Actions.scaleTo(0.9f, 0.9f,0.8f));
								}


								int k1=0;
								for(int i1 = bottom_Row;i1>bottom_Row-traverseI;i1--)
								{



									for(int j1 = column ;j1<column+traverseJ[traverseI -1 -k1].length ; j1++)
									{
										// Only the shape's 1 cells are written, with the touched
										// shape's color. Each gets its own square image on the
										// stage, which the line clears later find with hit.
										if(traverseJ[traverseI -1 -k1][j1-column] ==1)
										{

											board_Matrix[i1][j1] = color;
											Image square1 = new Image(Load_Bitmap.square[color]);
											square1.addAction(Actions.scaleTo(0.8f, 0.8f));
											square1.setSize(square_HW, square_HW);
											square1.setOrigin(square1.getWidth()/2, square1.getHeight()/2);

											square1.setPosition((left_gap+(j1)*square_HW+square_gap*j1),
													height- (top_gap+(i1)*square_HW+(square_gap*i1)));
											square1.addAction(Actions.scaleTo(1, 1,0.2f));
											stage.addActor(square1);
										}
									}k1++;
								}
								// Nulling the slot's shape makes is_GameOver skip it and touchDown
								// ignore its box.
								shape_left--;
								ig.remove();
								ig.clearChildren();
								actor.getParent().clearActions();
								if(actor.getName().equals("box1"))
								{

									GenerateShape.shape1 = null;
								}
								if(actor.getName().equals("box2"))
								{

									GenerateShape.shape2 = null;
								}
								if(actor.getName().equals("box3"))
								{

									GenerateShape.shape3 = null;
								}
								return true;
							}
						}
						else if (i>=0&&j<col&&board_Matrix[i][j] > 0&&traverseJ[traverseI -1 -k][j-column] ==1)
						{
							return false;
						}
					}
					k++;
				}
			}
		}
		return false;
	}
	/**
	 * Each frame draws the background, handles the back key, draws and acts the stage, advances
	 * the clear effects, slides in new shapes, then draws the score and timer stage.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		if(!MainMenu.time_Mode)
			batch.draw(Load_Bitmap.play_bg, 0, 0, width, height);
		else
			batch.draw(Load_Bitmap.play_bg1, 0, 0, width, height);	

		// The border sits at y 240, just under the lowest board row at 248.
		batch.draw(Load_Bitmap.border, left_gap, 240);	


		batch.draw(Load_Bitmap.blackborder, 0, 0,Load_Bitmap.blackborder.getWidth(),Load_Bitmap.blackborder.getHeight());           

		batch.end();

		// While back is held and the stage's keyDown has set hideInter, a fresh GamePlay replaces
		// this screen.
		if (Gdx.input.isKeyPressed(Keys.BACK)) 
		{
			ispause = false;
			if(hideInter)
			{
				((Game)Gdx.app.getApplicationListener()).setScreen(new GamePlay());
			}
		}
		stage.draw();
		stage.act(delta);



		if(peffect!=null)
			for(int i =0 ; i<peffect.length;i++){
				for(int j = 0;j<peffect[i].length;j++){
					// Once any effect has finished, both lists are emptied. The chaining below
					// needs entries, and destroy_Row_Col then finds no earlier entries to finish
					// off.
					if(peffect[i][j].isComplete())
					{
						alparticleRows.clear();
						alparticleCol.clear();

					}



					if(peffect[i][j] != null&& !peffect[i][j].isComplete())
					{
						if(alparticleRows.size()>0 ){

							// Row layout: once the current effect's first emitter passes 10%, the
							// next cell's square is removed and its effect started. At [0][3],
							// entry 0*col+4 = 4 goes next, so the line sweeps left to right.
							if( j+1 < peffect[i].length&&!started[i][j+1]&& peffect[i][j].getEmitters().first().getPercentComplete()*100 >= 10&&j+1 < peffect[i].length)
							{
								if(alparticleRows.size()>0 && !started[i][j+1])
								{
									hit_Square = stage.hit(left_gap+(alparticleRows.get((i*col)+(j+1)).x)*square_HW + square_gap*alparticleRows.get((i*col)+(j+1)).x + square_HW/2, height- (top_gap+(alparticleRows.get((i*col)+(j+1)).y)*square_HW+(square_gap*alparticleRows.get((i*col)+(j+1)).y)-square_HW/2), true);
									if(hit_Square!=null)
										hit_Square.remove();
								}

								peffect[i][j+1].start();
								started[i][j+1] = true;

							}

						}else if (alparticleCol.size()>0) {


							// Column layout chains the same way down the board rows of each
							// cleared column.
							if(i+1 < peffect.length&&!started[i+1][j]&& peffect[i][j].getEmitters().first().getPercentComplete()*100 >= 10)
							{

								if(i+1 < peffect.length)
								{
									if(alparticleCol.size()>0 && !started[i+1][j])
									{
										// Same chaining down a cleared column, using index
										// j*rows+(i+1) into alparticleCol.
										hit_Square = stage.hit(left_gap+(alparticleCol.get((j*rows)+(i+1)).x)*square_HW + square_gap*alparticleCol.get((j*rows)+(i+1)).x + square_HW/2, height- (top_gap+(alparticleCol.get((j*rows)+(i+1)).y)*square_HW+(square_gap*alparticleCol.get((j*rows)+(i+1)).y)-square_HW/2), true);
										if(hit_Square!=null)
											hit_Square.remove();
									}

									peffect[i+1][j].start();
									started[i+1][j] = true;
								}

							}

						}

						// Effects not yet started are neither updated nor drawn, and each drawn
						// effect gets its own batch begin and end.
						if(started[i][j])
						{

							peffect[i][j].update(delta);
							batch.begin();
							peffect[i][j].draw(batch);
							batch.end();

						}
					}
				}
			}



		// Until the third shape arrives, the label is re-added and the three moves are queued
		// again each frame. Their 0.1, 0.2 and 0.3 s lengths stagger the arrivals.
		if(!shape_reach)
		{ 
			fontstage.addActor(label_score1);
			GenerateShape.shape1.addAction(Actions.moveTo((82.5f-GenerateShape.shape1.getWidth()/2),(150-GenerateShape.shape1.getHeight()/2),0.1f));
			GenerateShape.shape2.addAction(Actions.moveTo((242.5f-GenerateShape.shape2.getWidth()/2),(150-GenerateShape.shape2.getHeight()/2),0.2f));
			GenerateShape.shape3.addAction(Actions.sequence(Actions.moveTo((402.5f-GenerateShape.shape3.getWidth()/2),(150-GenerateShape.shape3.getHeight()/2),0.3f), 
					Actions.run(new Runnable() {

						public void run() {
							shape_reach = true;

						}
					})));}

		fontstage.draw();
		// fontstage is always drawn but acts only when unpaused and after the tutorial, so the
		// countdown and the score bounce freeze while paused.
		if(!ispause&&help_Complete)
			fontstage.act(delta);


	}























	@Override
	public void resize(int width, int height) 
	{
	}




	@Override
	public void pause() 
	{

	}

	@Override
	public void resume() 
	{

	}


	@Override
	public void dispose() 
	{

	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}








	/**
	 * movex is the x target of a failed drop's return slide; downX and downY hold the last press
	 * point of pointer 0.
	 */
	static float movex;
	static float downX;
	static float downY;
	/**
	 * is_drag is set by touchDragged and read by tap, so a real drag is never turned into a
	 * rotation.
	 */
	boolean is_drag,ismove;
	/**
	 * Set by the back-key handler in show and read by render while back is held.
	 */
	boolean hideInter;


	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public void hide() {

	}

	public void pinchStop() {

	}
}
