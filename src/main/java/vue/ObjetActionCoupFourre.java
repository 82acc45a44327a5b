/*
 * A timed prompt panel that shows an immunity card and reports the outcome to observers. start
 * resets the timer, stores the card and shows the panel. update adds up frame time while the panel
 * is visible; once the total passes the reaction time, the panel hides and sends "EXPIRE". A touch
 * inside the visible panel sends "TOUCHE" and hides it.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import java.util.Observable;

import modele.CarteImmunite;

public class ObjetActionCoupFourre extends Observable
{
	private CarteImmunite _carte;
	
	private final int _BORDER = 2;
	
	private boolean _visible = false;
	
	private float _timeSpan = 0;
	private int _x = 150;
	private int _y = 5;
	private int _largeur = 500;
	private int _hauteur = 75;
	private float _tempsReaction;
	
	private ObjetTexte _message;
	
	public ObjetActionCoupFourre(float pTempsReaction)
	{
		_tempsReaction = pTempsReaction;
		_message = new ObjetTexte(400, 70, "Coup Fourre?", EnumAllignement.CENTRE, EnumFont.TITRE);
		
		setChanged();
		notifyObservers("CREATION");
	}
	
	public void dessiner(SpriteBatch pBatcher)
	{
		if(_visible)
		{
			// The alpha is saved so that only the black background is drawn at 0.9. The message,
			// card and border then use the batch's previous alpha.
			final float tempAlpha = pBatcher.getColor().a;
			
			pBatcher.setColor(1, 1, 1, .9f);
			
			pBatcher.draw(Assets.noir,
					_x,
					_y,
					_largeur,
					_hauteur);
			
			pBatcher.setColor(1, 1, 1, tempAlpha);
			
			_message.dessiner(pBatcher);
		
			// _carte must be set through start before the first visible draw; montrer alone leaves
			// it unset.
			pBatcher.draw(_carte.getTextureRegion(),
					_x + 5,
					_y + 5,
					64,
					64);
			
			pBatcher.draw(Assets.blanc, _x, _y, _largeur, _BORDER);
			pBatcher.draw(Assets.blanc, _x, _y + _hauteur - _BORDER, _largeur, _BORDER);
			pBatcher.draw(Assets.blanc, _x, _y, _BORDER, _hauteur);
			pBatcher.draw(Assets.blanc, _x + _largeur - _BORDER, _y, _BORDER, _hauteur);
		}
	}
	
	public void update(float pDeltaTime)
	{		
		if(_visible)
		{
			_timeSpan += pDeltaTime;
			
			// Strictly greater than the limit: with a reaction time of 3 and 1/60-second frames,
			// the panel expires on the first frame after 3 seconds have passed.
			if(_timeSpan > _tempsReaction)
				tropTard();
		}
	}
	
	private void tropTard()
	{
		// Hidden before the notification, so observers see the panel already closed.
		cacher();
		setChanged();
		notifyObservers("EXPIRE");
	}
	
	public void montrer()
	{
		_visible = true;
	}
	
	public void cacher()
	{
		_visible = false;
	}
	
	public boolean estVisible()
	{
		return _visible;
	}

	public void start(CarteImmunite pCarte)
	{
		_timeSpan = 0;
		_carte = pCarte;
		montrer();
	}
	
	public void input(float x, float y)
	{
		if(estVisible())
		{
			// With the defaults, the panel spans x 150 to 650 inclusive and y from just above 5 up
			// to 80, so y equal to 5 misses.
			if(x >= _x && x <= _x + _largeur && y > _y && y <= _y + _hauteur)
			{
				setChanged();
				notifyObservers("TOUCHE");
				cacher();
			}
		}
	}

	public void setTempsReaction(float pTempsReactionCoupFourre)
	{
		_tempsReaction = pTempsReactionCoupFourre;
	}
}
