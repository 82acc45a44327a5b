/*
 * Draws team progress as horizontal lanes on a 600-wide track centred at x 400, with one
 * ProgressionEquipe per team stacked 25 apart downward from y 425, plus a finish-line image.
 * dessiner draws lane lines, then the finish line, then the cars, and update forwards to each car.
 * updateAutoProeminente enlarges the current team's car and shrinks all others.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import java.util.ArrayList;

import modele.Equipe;
import modele.Partie;
import modele.ProgressionEquipe;

public class ObjetProgressionDefault extends ObjetProgression {
	private int _nbPointsObjectif;
	private int _nbEquipe;
	private int _largeurPiste;

	private ArrayList<ProgressionEquipe> _lstProgressionVoitures;
	// Image de la ligne d'arrivée, dont la position varie selon
	// l'objectif de points.
	private ObjetAnime _ligneArrive;

	public ObjetProgressionDefault(int pNbPointsObjectif,
			ArrayList<Equipe> pLstEquipes) {
		_nbPointsObjectif = pNbPointsObjectif;
		_nbEquipe = pLstEquipes.size();
		_largeurPiste = 600;
		_lstProgressionVoitures = new ArrayList<ProgressionEquipe>();

		for (int compteur = 0; compteur < pLstEquipes.size(); compteur++) {
			// Car x is the track start (100) minus half the 64 car width, giving 68; team 1's lane
			// sits at y 400.
			_lstProgressionVoitures.add(new ProgressionEquipe(pLstEquipes
					.get(compteur), 400 - _largeurPiste / 2 - 32,
					425 - compteur * 25, 64, 28, _largeurPiste));
		}

		// Three teams add a lane at y 375, so the finish line is drawn lower (385) and taller (52)
		// than otherwise.
		if (_nbEquipe == 3) {
			// Pour la ligne d'arrivée, on dessine l'image à partir d'une
			// position x et y.
			_ligneArrive = new ObjetAnime("data/ligneArrive.png",
					520f, 385f, 15f, 52f, 0, 0,
					4, 16);
		} else {
			_ligneArrive = new ObjetAnime("data/ligneArrive.png",
					520f, 400f, 15f, 46f, 0, 0,
					4, 12);
		}
	}

	@Override
	public void update() {
		for (int compteur = 0; compteur < _lstProgressionVoitures.size(); compteur++) {
			_lstProgressionVoitures.get(compteur).update();
		}
	}

	@Override
	public void mettreAJourObjectif(int pObjectif) {
		_nbPointsObjectif = pObjectif;
	}

	@Override
	public void dessiner(SpriteBatch pBatcher, ArrayList<Equipe> pLstEquipes) {
		pBatcher.setColor(1, 1, 1, 0.6f);

		// The first lane is drawn solid yellow and the others dotted, each 10 above its car's y,
		// at 0.6 alpha before the batch is set back to opaque.
		for (int compteur = 0; compteur < _nbEquipe; compteur++) {
			if (compteur == 0) {
				pBatcher.draw(Assets.jaune, 400 - _largeurPiste / 2, (425
						- compteur * 25 + 10), _largeurPiste, 2);
			} else {
				pBatcher.draw(Assets.pointille, 400 - _largeurPiste / 2, (425
						- compteur * 25 + 10), _largeurPiste, 2);
			}
		}
		pBatcher.setColor(1, 1, 1, 1);
		
		// When the goal equals Partie._NB_BORNES, the finish line moves to x 700, the track's
		// right end (400 + 300).
		if (_nbPointsObjectif == Partie._NB_BORNES) {
			_ligneArrive.setX(700);
		}
		_ligneArrive.dessiner(pBatcher);

		for (int compteur = 0; compteur < _nbEquipe; compteur++) {
			_lstProgressionVoitures.get(compteur).dessiner(pBatcher);
		}
	}

	@Override
	public void updateAutoProeminente(int pIndexEquipeCourante) {
		for (int compteur = 0; compteur < _nbEquipe; compteur++) {
			if (pIndexEquipeCourante == compteur) {
				_lstProgressionVoitures.get(compteur).agrandir();
			} else {
				_lstProgressionVoitures.get(compteur).reduire();
			}
		}
	}

	@Override
	public void reduireTousLesAutos() {
		for (int compteur = 0; compteur < _nbEquipe; compteur++) {
			_lstProgressionVoitures.get(compteur).reduire();
		}
	}
}
