/*
 * Shows the closing panel of the tutorial: a wrapped message and two buttons, one for the next
 * round and one back to the main menu, whose clicks are reported to observers.
 */
package vue;

public class PanneauFinTutorial extends ObjetPanneau
{
	 private ObjetTexte _btnNextRound;
	 private ObjetTexte _btnQuitter;
	
	public PanneauFinTutorial(boolean pVisible)
	{
		super(600, 400, pVisible, true);
		
		ObjetTexte lblFinTutorial = new ObjetTexte(170, 405, "lblFinTutorial", EnumAllignement.GAUCHE);
		lblFinTutorial.setLargeurMax(480);
		lblFinTutorial.setInterligne(1.4f);
		
		_btnNextRound = new ObjetTexte(400, 185, "TNextRound", EnumAllignement.CENTRE, EnumFont.TITRE);
		
		_btnQuitter = new ObjetTexte(400, 125, "TMainMenu",EnumAllignement.CENTRE,EnumFont.TITRE);
		
		addObjet(lblFinTutorial);
		addObjet(_btnNextRound);
		addObjet(_btnQuitter);

		
		notifyObservers("WAKE_UP");
		setChanged();
	}
	/**
	 * Returns true only when a button of the visible panel was hit, after sending NEXTROUND or
	 * EXIT; other clicks return false so the caller can handle them.
	 */
	public boolean input(float x, float y) 
	{

		if (isVisible())
		{
			if (_btnNextRound.enColision(x, y, true))
			{	
				notifyObservers("NEXTROUND");
				setChanged();
				return true;
			}
			else if (_btnQuitter.enColision(x, y, true))
			{	
				notifyObservers("EXIT");
				setChanged();
				return true ;
			}
		}
		return false;
	}

}
