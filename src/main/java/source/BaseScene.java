/*
 * Base for the game's scenes. Each constructor copies the engine, activity, vertex buffer manager
 * and camera from the ResourcesManager singleton into protected fields, then calls createScene so
 * subclasses build their content during construction. onResume, onPause and onSceneHasBecomeActive
 * are empty hooks that subclasses may override.
 */
package source;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    protected Engine engine;
    protected Activity activity;
    protected ResourcesManager resourcesManager;
    protected VertexBufferObjectManager vbom;
    protected Camera camera;
    

    
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    
    public BaseScene()
    {
    	this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;

        // createScene runs inside the base constructor, before any subclass field initializers and
        // constructor body run. Fields those initializers set are assigned again after it returns,
        // so createScene must set anything it relies on itself. The no-argument form passes -1 as
        // the level.
        createScene(-1);

    }
    public BaseScene(int pLevel)
    {
    	this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;

        createScene(pLevel);

    }

    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------
    
    public  void onResume() {};
    public void onPause(){};



	public abstract void createScene(int pLevel);
    public abstract void onBackKeyPressed();
    public abstract SceneManager.SceneType getSceneType();
    public abstract void disposeScene();
	public void onSceneHasBecomeActive()
	{
		
	}     
}
