/*
 * Shows the end-of-round panel: a heading, the winning team's car and message (or a no-winner
 * message), one column per team with its car, its round score and usually its running total, plus
 * two buttons. updateScores loads start and target values from the Partie, then update is called
 * repeatedly to count each round score up. input turns clicks into observer messages or skips the
 * count-up, and dessiner draws the car images on top of the panel's text objects.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import modele.Options;
import modele.Partie;

public class PanneauFinManche extends ObjetPanneau 
{
	/**
	 * Values currently shown in the round-score labels; update raises them toward the _scoreE
	 * targets.
	 */
	private int _pointE1;
	private int _pointE2;
	private int _pointE3;

	/**
	 * Targets of the count-up, taken from each team's last score in updateScores.
	 */
	private int _scoreE1;
	private int _scoreE2;
	private int _scoreE3;

	private float _largeur;
	private float _hauteur;
	private int _nbEquipe;
	
	private ArrayList<TextureRegion> _lstTexturesVoitures;
	
	private int _indexGagnant;
	private ObjetTexte _lblNul;
	/**
	 * Left x of the winner's car image; the winner text starts 70 pixels to its right.
	 */
	private int _posAutoGagnant;
	
	private ObjetTexte _btnMancheSuivante;
	private ObjetTexte _btnVoirScores;
	
	private ObjetTexte _lblCourant;
	private ObjetTexte _lblTotal;
	
	/**
	 * Column x for team 1; the car and score labels of a column are centered on it.
	 */
	private int _posLblEq1;
	private ObjetTexte _lblScoreDerniereMancheEq1;
	private ObjetTexte _lblScoreTotalEq1;
	private int _posLblEq2;
	private ObjetTexte _lblScoreDerniereMancheEq2;
	private ObjetTexte _lblScoreTotalEq2;
	private int _posLblEq3;
	private ObjetTexte _lblScoreDerniereMancheEq3;
	private ObjetTexte _lblScoreTotalEq3;
	
	public PanneauFinManche(int pLargeur, int pHauteur, boolean pVisible, ArrayList<TextureRegion> pLstTexturesVoitures,
			int pIndexEquipeGagnante, boolean pEstFinPartie, int pNoManche)
	{
		// The panel is centered on x 400 and y 190; input rebuilds the same rectangle, so both
		// places must change together.
		super(400 - pLargeur/2, 240 - pHauteur/2 - 50, pLargeur, pHauteur, pVisible, true);
		
        // A game that ends on its first round shows a single row labelled Scores and creates no
        // total labels, so the total label fields stay null.
        boolean estFinPartieRapide = pEstFinPartie && pNoManche == 1;
		
		_largeur = pLargeur;
		_hauteur = pHauteur;
		_nbEquipe = pLstTexturesVoitures.size();
		
		_lstTexturesVoitures = pLstTexturesVoitures;
		_indexGagnant = pIndexEquipeGagnante;
		

		
		// An index of -1 means no team won: the no-winner text is shown, and the winner text and
		// car are skipped.
		if (_indexGagnant == -1)
		{
			_lblNul = new ObjetTexte(400, 295, "PersonneAAtteint", EnumAllignement.CENTRE);
			addObjet(_lblNul);
		}
		
		ObjetTexte round;
		if (pEstFinPartie)
			round = new ObjetTexte(400, 360, "FinPartie", EnumAllignement.CENTRE, EnumFont.DEFAULT_GRAND);
		else
		{
			round = new ObjetTexte(400, 360, "Round", EnumAllignement.CENTRE, EnumFont.DEFAULT_GRAND);
			round.setSupplement(" #" + pNoManche);
		}
		addObjet(round);
		
		ObjetTexte gagne;
		if (pEstFinPartie)
			gagne = new ObjetTexte(0, 295, "GagnePartie", EnumAllignement.GAUCHE);
		else
			gagne = new ObjetTexte(0, 295, "GagneCourse", EnumAllignement.GAUCHE);
		// Car image (64) plus a small gap, followed by the text, centered as a whole
		int total = (int)(64 + 6 + gagne.getLargeur());
		// Example: a text 130 wide gives a total of 200, so the car starts at x 300 and the text
		// at 370.
		_posAutoGagnant = 400 - total/2;
		
		gagne.setX(_posAutoGagnant +64 + 6);
		
		if (_indexGagnant > -1)
			addObjet(gagne);
		
		_btnMancheSuivante = new ObjetTexte(400, 123, "MancheSuivante",EnumAllignement.CENTRE,EnumFont.TITRE,10,10,10,7);
		addObjet(_btnMancheSuivante);
		
		_btnVoirScores = new ObjetTexte(400, 73, "Details",EnumAllignement.CENTRE,EnumFont.TITRE,10,10,20,1);
		addObjet(_btnVoirScores);
		
		String textLbl = "Courante" ;
        if (estFinPartieRapide)
            textLbl = "Scores" ;
        
		_lblCourant = new ObjetTexte(120, 200, textLbl, EnumAllignement.GAUCHE);
		addObjet(_lblCourant);
		
		if (!estFinPartieRapide)
        {
            _lblTotal = new ObjetTexte(120, 170, "Total", EnumAllignement.GAUCHE);
            addObjet(_lblTotal);
        }
		
		// With three teams the columns sit at 325, 475 and 625; with two, at 375 and 575, so they
		// stay spread across the panel.
		_posLblEq1 = 325;
		if (_nbEquipe == 2)
			_posLblEq1 = 375;
		
		_lblScoreDerniereMancheEq1 = new ObjetTexte(_posLblEq1, 200, "", EnumAllignement.CENTRE);
        if (!estFinPartieRapide)
            _lblScoreTotalEq1 = new ObjetTexte(_posLblEq1, 170, "", EnumAllignement.CENTRE);

		addObjet(_lblScoreDerniereMancheEq1);
		
		if (!estFinPartieRapide)
            addObjet(_lblScoreTotalEq1);
		
		_posLblEq2 = 475;
		if (_nbEquipe == 2)
			_posLblEq2 = 575;
		_lblScoreDerniereMancheEq2 = new ObjetTexte(_posLblEq2, 200, "", EnumAllignement.CENTRE);
		
		if (!estFinPartieRapide)
            _lblScoreTotalEq2 = new ObjetTexte(_posLblEq2, 170, "", EnumAllignement.CENTRE);
		
		addObjet(_lblScoreDerniereMancheEq2);
        if (!estFinPartieRapide)
            addObjet(_lblScoreTotalEq2);
		
		if (_nbEquipe == 3)
		{
			_posLblEq3 = 625;
			_lblScoreDerniereMancheEq3 = new ObjetTexte(_posLblEq3, 200, "", EnumAllignement.CENTRE);
			
			if (!estFinPartieRapide)
				_lblScoreTotalEq3 = new ObjetTexte(_posLblEq3, 170, "", EnumAllignement.CENTRE);
			
			addObjet(_lblScoreDerniereMancheEq3);
			
			if (!estFinPartieRapide)
				addObjet(_lblScoreTotalEq3);
		}

		notifyObservers("WAKE_UP");
		setChanged();
	}
	
	@Override
	public void dessiner(SpriteBatch pBatcher) 
	{
		super.dessiner(pBatcher);

			// Drawn after super.dessiner so the cars sit on top of the panel's own objects.
			if (_indexGagnant > -1)
				pBatcher.draw(_lstTexturesVoitures.get(_indexGagnant), _posAutoGagnant, 260);
			
			// Each car is drawn 64/2 left of its column x so it is centered above the score; teams
			// 1 and 2 are always drawn, so the texture list needs at least two entries.
			pBatcher.draw(_lstTexturesVoitures.get(0), _posLblEq1 - 64/2, 205);
			pBatcher.draw(_lstTexturesVoitures.get(1), _posLblEq2 - 64/2, 205);
			if (_nbEquipe == 3)
				pBatcher.draw(_lstTexturesVoitures.get(2), _posLblEq3 - 64/2, 205);
		
	}
	
	/**
	 * Called each frame: each shown value still below its target rises by 3, clamped to the
	 * target, and its label is rewritten; from 0 toward 10 it shows 3, 6, 9, then 10. Nothing
	 * changes while the panel is hidden or once every value has reached its target.
	 */
	public void update()
	{
		if (isVisible()) 
		{
			if (_pointE1 < _scoreE1)
			{
				_pointE1 += 3;
				if (_pointE1 > _scoreE1)
					_pointE1 = _scoreE1;
				
				_lblScoreDerniereMancheEq1.setTexteCode(String.valueOf(_pointE1));
			}
			
			if (_pointE2 < _scoreE2)
			{
				_pointE2 += 3;
				if (_pointE2 > _scoreE2)
					_pointE2 = _scoreE2;
				
				_lblScoreDerniereMancheEq2.setTexteCode(String.valueOf(_pointE2));
			}
			
			if (_nbEquipe == 3)
			{
				if (_pointE3 < _scoreE3)
				{
					_pointE3 += 3;
					if (_pointE3 > _scoreE3)
						_pointE3 = _scoreE3;
					
					_lblScoreDerniereMancheEq3.setTexteCode(String.valueOf(_pointE3));
				}
			}
		}
	}
	
	/**
	 * Must run before update has anything to animate: the counters start at each team's points and
	 * aim at its last score, the round labels show the starting value, and totals are filled only
	 * where their labels exist. When the other-animations option is off, the count-up is finished
	 * at once.
	 */
	public void updateScores(Partie pPartie)
	{
		_nbEquipe = pPartie.getNbEquipes();
		
		_pointE1 = pPartie.getEquipeAt(0).getNbPoints();
		_pointE2 = pPartie.getEquipeAt(1).getNbPoints();
		if (pPartie.getNbEquipes() == 3)
			_pointE3 = pPartie.getEquipeAt(2).getNbPoints();
		
		_scoreE1 = pPartie.getEquipeAt(0).getDernierScore();
		_scoreE2 = pPartie.getEquipeAt(1).getDernierScore();
		if (pPartie.getNbEquipes() == 3)
			_scoreE3 = pPartie.getEquipeAt(2).getDernierScore();
		
		_lblScoreDerniereMancheEq1.setTexteCode(String.valueOf(_pointE1));
		if (_lblScoreTotalEq1 != null)
			_lblScoreTotalEq1.setTexteCode(String.valueOf(pPartie.getEquipeAt(0).getScoreTotal()));
		
		_lblScoreDerniereMancheEq2.setTexteCode(String.valueOf(_pointE2));
		if (_lblScoreTotalEq2 != null)
			_lblScoreTotalEq2.setTexteCode(String.valueOf(pPartie.getEquipeAt(1).getScoreTotal()));
		
		if (_nbEquipe == 3)
		{
			_lblScoreDerniereMancheEq3.setTexteCode(String.valueOf(_pointE3));
			if (_lblScoreTotalEq3 != null)
				_lblScoreTotalEq3.setTexteCode(String.valueOf(pPartie.getEquipeAt(2).getScoreTotal()));
		}
		
		if (!Options.getInstance().animationAutreOn())
			ajournerUprisingProgressiveDesScores();
	}
	
	public void mancheSuivante() 
	{
		notifyObservers("MANCHE_SUIVANTE");
		setChanged();
	}
	
	public void voirScores() 
	{
		notifyObservers("VOIR_SCORES");
		setChanged();
	}

	/**
	 * Buttons are checked first; a click anywhere else inside the panel's bounds finishes the
	 * score count-up immediately.
	 */
	public void input(float x, float y) 
	{
		if (isVisible()) 
		{
			if (_btnMancheSuivante.enColision(x, y, true)) 
				mancheSuivante();
			else if (_btnVoirScores.enColision(x, y, true))
				voirScores() ;
			else
			{
				Rectangle bounds = new Rectangle(400 - _largeur/2, 240 - _hauteur/2 - 50, _largeur, _hauteur);
				if (bounds.contains(x, y))
					ajournerUprisingProgressiveDesScores();
			}
		}
	}
	
	/**
	 * Sets every shown value to its target and refreshes the labels, so later update calls change
	 * nothing.
	 */
	private void ajournerUprisingProgressiveDesScores()
	{
		_pointE1 = _scoreE1;
		_pointE2 = _scoreE2;
		if (_nbEquipe == 3)
			_pointE3 = _scoreE3;
				
		_lblScoreDerniereMancheEq1.setTexteCode(String.valueOf(_pointE1));
		
		_lblScoreDerniereMancheEq2.setTexteCode(String.valueOf(_pointE2));
		
		if (_nbEquipe == 3)
		{
			_lblScoreDerniereMancheEq3.setTexteCode(String.valueOf(_pointE3));
		}
	}
	
	public void finPartie()
	{
		// Only relabels the next-round button; pressing it still sends MANCHE_SUIVANTE through
		// input.
		_btnMancheSuivante.setTexteCode("Quitter");
	}
	




}
