/*
 * Main menu with a play button and a level-select submenu, both MenuScenes shown as child scenes
 * over a dithered background. createScene builds both and shows the play menu. Pressing play swaps
 * to level select, and back returns to the play menu or, from the play menu, closes the activity.
 * Levels beyond the first stay locked and red-tinted until SceneManager reports enough completed
 * levels.
 */
package source;

import com.ironsource.mobilcore.MobileCore;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private MenuScene menuChildScene;
    private MenuScene menuSelectLevelScene;
    /**
     * These are the menu item IDs that onMenuItemClicked switches on. They must stay distinct
     * across both menus, since one listener serves both.
     */
    private final int MENU_PLAY = 0;
    private final int MENU_OPTIONS = 1;
    private final int MENU_LEVEL_1 = 2;
    private final int MENU_LEVEL_2 = 3;
    private final int MENU_LEVEL_3 = 4;
    

	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);
		// Menu items are positioned relative to this point, the middle of the 800x480 screen, so
		// the play item sits 100 below centre.
		menuChildScene.setPosition(400, 240);

		final IMenuItem playMenuItem =
		new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.2f, 1);


		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);

		
		playMenuItem.setPosition(0, -100);


		menuChildScene.setOnMenuItemClickListener(this);
		
		this.setChildScene(menuChildScene);
	}
	
	private void createLevelSelectScene()
	{
		int levelDone = SceneManager.getInstance().getMaxLevelDone();
		menuSelectLevelScene = new MenuScene(camera);
		
		menuSelectLevelScene.setPosition(400, 240);

		// Each item grows to 1.2x while selected and returns to 1x otherwise.
		final IMenuItem level1Item =
				new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_LEVEL_1, resourcesManager.menu_level_1, vbom), 1.2f, 1);
		final IMenuItem level2Item =
				new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_LEVEL_2, resourcesManager.menu_level_2, vbom), 1.2f, 1);
		final IMenuItem level3Item =
				new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_LEVEL_3, resourcesManager.menu_level_3, vbom), 1.2f, 1);
		
		
		menuSelectLevelScene.addMenuItem(level1Item);
		menuSelectLevelScene.addMenuItem(level2Item);
		menuSelectLevelScene.addMenuItem(level3Item);
		
		menuSelectLevelScene.buildAnimations();
		menuSelectLevelScene.setBackgroundEnabled(false);
		
		
		
		level1Item.setPosition(-200,35);
		level2Item.setPosition(200,35);
		level3Item.setPosition(0,-135);
		
		// getMaxLevelDone gates the tint: level 2 unlocks at 1 or more and level 3 at 2 or more,
		// so with 1 done only level 3 is red. The same thresholds block clicks in
		// onMenuItemClicked.
		if(levelDone < 1)
			level2Item.setColor(Color.RED);
		
		if(levelDone < 2)
			level3Item.setColor(Color.RED);
		

		menuSelectLevelScene.setOnMenuItemClickListener(this);
	}

	
	
	private void activateLevelSelectScene()
	{
		setChildScene(menuSelectLevelScene);
	}
	
	private void activateMenuScene()
	{
		setChildScene(menuChildScene);
	}
	
    
    @Override
    public void createScene(int pLevel)
    {

		createBackground();
		createMenuChildScene();
		createLevelSelectScene();

    }

    @Override
    public void onBackKeyPressed()
    {
    	// From the play menu, back passes the press to the ad object and closes the activity. From
    	// level select, it returns to the play menu.
    	if(getChildScene() == menuChildScene)
    	{
    		GameScreen.startAppAd.onBackPressed();
    		
    		activity.finish();

    	}
    	else
    		activateMenuScene();
    	
    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene()
    {
   
    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    private void createBackground()
    {
        attachChild(new Sprite(400, 240, resourcesManager.menu_background_region, vbom)
        {
        	@Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is turned on before each draw of the background sprite.
                pGLState.enableDither();
        	}
        });
    }

    

    

	@Override
	public void onSceneHasBecomeActive() {
		// Level select is rebuilt on return so its red tints reflect levels won since it was
		// created.
		if(this.getChildScene() == menuSelectLevelScene)
		{
			createLevelSelectScene();
			this.setChildScene(menuSelectLevelScene);
		}
	}




//Button clicks
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
	{
		int lvlMax = SceneManager.getInstance().getMaxLevelDone();
		switch(pMenuItem.getID())
		{
			case MENU_PLAY:
				activateLevelSelectScene();
				// Play also opens the MobileCore offer wall over the activity.
				MobileCore.showOfferWall(activity, null);
				break;
			case MENU_LEVEL_1:
				SceneManager.getInstance().loadGameScene(engine,1);
				break;
				
			case MENU_LEVEL_2:
				// Clicks on locked levels do nothing. The method returns true either way, marking
				// the click as handled.
				if(lvlMax > 0)
					SceneManager.getInstance().loadGameScene(engine,2);
				break;
				
			case MENU_LEVEL_3:
				if(lvlMax > 1)
					SceneManager.getInstance().loadGameScene(engine,3);
				break;
			default:
				break;
		}
		return true;

	}
}
