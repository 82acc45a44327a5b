/*
 * Shows a dialog asking the player to rate the game, with two text buttons. "Rate it" opens the
 * store page, either in the desktop browser on PC or through the platform's market call elsewhere,
 * then hides the panel and records that the request was made. "No" only hides the panel.
 */
package vue;

import java.awt.Desktop;
import java.net.URI;

import modele.Statistiques;

public class PanneauRateIt extends ObjetPanneau
{
	private ObjetTexte _btnRateIt, _btnNon;
	
	public PanneauRateIt(boolean pVisible) 
	{
		super(600, 400, pVisible, true);
		
		// The prompt wraps at 480 units with 1.4 line spacing.
		ObjetTexte lblRateIt = new ObjetTexte(170, 405, "lblRateIt", EnumAllignement.GAUCHE);
		lblRateIt.setLargeurMax(480);
		lblRateIt.setInterligne(1.4f);
		
		_btnRateIt = new ObjetTexte(400, 185, "RateIt", EnumAllignement.CENTRE, EnumFont.TITRE, 20);
		_btnNon = new ObjetTexte(400, 125, "Non", EnumAllignement.CENTRE, EnumFont.TITRE, 20);
		
		addObjet(lblRateIt);
		addObjet(_btnRateIt);
		addObjet(_btnNon);
		
		notifyObservers("WAKE_UP");
		setChanged();
	}

	public boolean input(float x, float y) 
	{
		if(isVisible())
		{
			if(_btnRateIt.enColision(x, y, true))
			{
				if(Statistiques.getInstance().estPC())
				{
					String link = "http://play.google.com/store/apps/details?id=" + Statistiques.getInstance()._PACKAGE;
					
					try 
					{
						Desktop desktop = java.awt.Desktop.getDesktop();
						URI oURL = new URI(link);
						desktop.browse(oURL);
					}
					catch (Exception e) 
					{
						// If the browser cannot be opened, the error is only printed, and the
						// panel still hides and records the request.
						System.err.println(e.getMessage());
					}
				}
				else
					Statistiques.getInstance().callMarket();
				
				cacher();
				Statistiques.getInstance().RateItDemandeFaites();
				return true;
			}
			else if(_btnNon.enColision(x, y, true))
			{
				cacher();
			
				return true;
			}
		}
		
		return false;
	}
}
