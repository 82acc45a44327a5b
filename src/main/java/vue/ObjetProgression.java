/*
 * Contract for the race-progress display: update and draw team cars, set the points goal, and
 * enlarge or shrink cars.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import modele.Equipe;

public abstract class ObjetProgression {
	public abstract void mettreAJourObjectif(int pNbPoints);
	public abstract void updateAutoProeminente(int pIndexEquipeCourante);
	public abstract void update();
	public abstract void dessiner(SpriteBatch pBatcher, ArrayList<Equipe> pLstEquipes);
	public abstract void reduireTousLesAutos();
}
