/*
 * Shows the game-over screen: a background, a result panel with retry and home buttons on one
 * stage, and score and best-score labels on a second stage that shares the same 480 by 800 camera.
 * Only the button stage receives input. Each button plays a short shrink-and-grow bounce, then
 * clears GamePlay's static state (pause and shape flags, particle lists, the board matrix and the
 * block actors on the board). Retry then starts a new GamePlay through a transition, while home
 * returns to MainMenu. render draws and updates both stages each frame.
 */
package com.renridex.tenblockpuzzlegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class GameOver implements Screen
{
	Stage stage=new Stage();
	Stage fontstage=new Stage();
	
	Image gameover,result_Panel;
	Image retry,home;
	Group result_Group;
	FontActor scoreActor,bestscoreActor;
	boolean homebtn;
	OrthographicCamera camera;
	public GameOver()
	{
		Gdx.input.setInputProcessor(stage);
		
		camera = new OrthographicCamera();
		camera.viewportWidth = 480;
		camera.viewportHeight = 800;
		// Centring the camera on half the viewport makes world coordinates 0 to 480 by 0 to 800
		// fill the view, matching the fixed sizes below.
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();

		stage.getViewport().setCamera(camera);
		fontstage.getViewport().setCamera(camera);
		
		gameover=new Image(Load_Bitmap.goverbg);
		gameover.setSize(480, 800);
		gameover.setOrigin(gameover.getWidth()/2, gameover.getHeight()/2);
		gameover.setPosition(0, 0);
		stage.addActor(gameover);
		
		result_Panel = new Image(Load_Bitmap.result_Panel);
		result_Panel.setSize(282, 366);
		result_Panel.setOrigin(141, 183);
		result_Panel.setPosition(99, 262);
		stage.addActor(result_Panel);
		
		retry = new Image(Load_Bitmap.retry);
		retry.setSize(126, 126);
		retry.setOrigin(retry.getWidth() / 2, retry.getHeight() / 2);			
		// The button sits half past the panel's right edge and just below it: x = 99 + 282 - 63 =
		// 318, y = 262 - 126 = 136.
		retry.setPosition(result_Panel.getX() + result_Panel.getWidth()-retry.getWidth()/2,  result_Panel.getY()-retry.getHeight());
		retry.setName("retry");
		
		home = new Image(Load_Bitmap.home);
		home.setSize(126, 126);
		home.setOrigin(retry.getWidth() / 2, retry.getHeight() / 2);
		// Uses the retry button's size, which equals home's 126 square, giving the mirror position
		// x = 99 - 63 = 36, y = 136.
		home.setPosition(result_Panel.getX()-retry.getWidth()/2, result_Panel.getY()-retry.getHeight());
		home.setName("home");
	
		stage.addActor(retry);
		stage.addActor(home);
		
		
		// FontActor centres its text on the given point, so both numbers are centred horizontally
		// at x=240.
		scoreActor = new FontActor(240,450,String.valueOf(GamePlay.score));
		scoreActor.setScale(1.2f);
		
	
		// The best score shown depends on the mode: the timed-mode record when time_Mode is set,
		// otherwise the normal record.
		if (MainMenu.time_Mode==false) {
			bestscoreActor = new FontActor(240,355,String.valueOf(GamePlay.best_score));
		}
		else if (MainMenu.time_Mode==true) {
			bestscoreActor = new FontActor(240,355,String.valueOf(GamePlay.timeM_best_score));
		}
		bestscoreActor.setScale(1.2f);

		
		fontstage.addActor(scoreActor);
		fontstage.addActor(bestscoreActor);
	}
	@Override
	public void show() 
	{
		retry.addListener(new ClickListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// The reset runs only after the 0.1 second shrink and the 0.1 second grow finish,
				// so the press is visible before the screen changes.
				retry.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						GamePlay.shape_reach=false;
						GamePlay.ispause=false;
						GamePlay.shape_left=3;

						if(GamePlay.peffect!=null)
						{
							GamePlay.dispose_Effects();
							GamePlay.peffect=null;
						}
						if(GamePlay.alparticleRows!=null){
							GamePlay.alparticleRows.clear();
						}
						if(GamePlay.alparticleCol!=null){
							GamePlay.alparticleCol.clear();
						}
						// remove every placed block from the board
						for(int i=0;i<GamePlay.rows;i++)
						{
							for(int j = 0;j<GamePlay.col;j++)
							{
								// A value above zero marks an occupied cell. Its actor is found by
								// hit-testing the cell's on-screen point, x = left_gap +
								// j*(square_HW + square_gap) and y flipped from the top as height
								// minus (top_gap + i*(square_HW + square_gap)). Clearing the
								// matrix entry keeps it in step with the removed actor.
								if (GamePlay.board_Matrix[i][j] > 0)
								{
									GamePlay.stage.hit(GamePlay.left_gap+j*GamePlay.square_HW+(GamePlay.square_gap*j), GamePlay.height-(GamePlay.top_gap+i*GamePlay.square_HW+(GamePlay.square_gap*i)), false).remove();
									GamePlay.board_Matrix[i][j]=0;
								}
							}
						}
					
						new GamePlay();
						GamePlay.score=0;
						// The game-over labels are discarded by replacing the font stage; the new
						// one needs the same camera to keep the 480 by 800 coordinates.
						fontstage.dispose();
						fontstage=new Stage();
						fontstage.getViewport().setCamera(camera);
						// Builds a fresh score label showing 0 at half scale near the top edge,
						// after the score has been reset.
						GamePlay.label_score1 = new FontActor(295,798,""+GamePlay.score);
						GamePlay.label_score1.setScale(0.5f);
						GamePlay.is_gameOver=false;
						transfer();
						fontstage.addActor(GamePlay.label_score1);
					}
				})));
				
			}
			
		});
		
		home.addListener(new ClickListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				home.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						GamePlay.shape_reach=false;
						GamePlay.ispause=false;
						GamePlay.shape_left=3;

						if(GamePlay.peffect!=null)
						{
							GamePlay.dispose_Effects();
							GamePlay.peffect=null;
						}
						if(GamePlay.alparticleRows!=null){
							GamePlay.alparticleRows.clear();
						}
						if(GamePlay.alparticleCol!=null){
							GamePlay.alparticleCol.clear();
						}
						
						// remove every placed block from the board
						for(int i=0;i<GamePlay.rows;i++)
						{
							for(int j = 0;j<GamePlay.col;j++)
							{
								if (GamePlay.board_Matrix[i][j] > 0)
								{
									GamePlay.stage.hit(GamePlay.left_gap+j*GamePlay.square_HW+(GamePlay.square_gap*j), GamePlay.height-(GamePlay.top_gap+i*GamePlay.square_HW+(GamePlay.square_gap*i)), false).remove();
									GamePlay.board_Matrix[i][j]=0;
								}
							}
						}
						
						GamePlay.is_gameOver=false;
						// MainMenu's own flag is set here, while retry sets GamePlay's flag inside
						// transfer.
						MainMenu.isInterestial=true;
						((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenu());
					}
				})));
				
				
			}
			
		});
	}

	@Override
	public void render(float delta)
	{
		stage.draw();
		// Drawing before acting means changes from actions, such as the button bounce, appear on
		// the following frame.
		stage.act(delta);
		
		fontstage.draw();
		fontstage.act(delta);
	}
	/**
	 * Sets GamePlay's flag, then hands this screen and a new GamePlay to TransitionEffects;
	 * homebtn is cleared if it was set.
	 */
	private void transfer() {
		GamePlay.isInterestial = true;
		if (homebtn==false) {
			
			((Game)Gdx.app.getApplicationListener()).setScreen(new TransitionEffects(this, new GamePlay(),true));
		}
		if (homebtn==true) {
			((Game)Gdx.app.getApplicationListener()).setScreen(new TransitionEffects(this, new GamePlay(),true));
			homebtn=false;
		}
		
	}
	@Override
	public void resize(int width, int height) {
	}
	@Override
	public void pause() {
	}
	@Override
	public void resume() {
	}
	@Override
	public void hide() {
	}
	@Override
	public void dispose() {
	}

}
