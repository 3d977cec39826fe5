/*
 * Overlay shown over a finished level: a headline and a pulsing continue text on a camera scene
 * with no background. GameScene builds one instance when it creates the level, calls beforeShow
 * with the outcome, then sets the overlay as its child scene. Releasing a touch on the continue
 * text hands control back through continueTouched.
 */
package source;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class EndLevelScene extends CameraScene{

	Text upperText,continueText;
	GameScene gScene;

	public EndLevelScene(GameScene scene)
	{
		
		gScene = scene;
		
        upperText = new Text(400, 320, gScene.resourcesManager.font, "Mission: Complete!", gScene.vbom);
        upperText.setScale(1.5f);
        this.attachChild(upperText);


         continueText = new Text(400, 170, gScene.resourcesManager.font, "Click to continue >>", gScene.vbom)
        {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                // Acts on release only, so one tap triggers continueTouched once.
                if(pSceneTouchEvent.isActionUp())
                {
                    gScene.continueTouched();
                }

                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };


        // Pulses between 0.7x and 1.3x scale in a two-second cycle that repeats forever.
        continueText.registerEntityModifier(
                new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new ScaleModifier(1, 0.7f, 1.3f),
                                new ScaleModifier(1, 1.3f, 0.7f))));

       
        this.attachChild(continueText);


        this.registerTouchArea(continueText);

        // The background is disabled so the level stays visible behind the texts.
        this.setBackgroundEnabled(false);

	}

	public void beforeShow(boolean victory) {
		if(victory)
		{
			upperText.setText("Mission: Complete!");
			upperText.setColor(Color.GREEN);
		}
		else
		{
			upperText.setText("Mission: Failed!");
			upperText.setColor(Color.RED);
		}
		
	}
}
