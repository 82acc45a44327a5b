/*
 * Maps card or event names to sound effects by exact, case-sensitive string match. Any other name
 * plays the click sound.
 */
package utilitaires;

import com.alnevel.superjumper.Assets;

public class HautParleur {

	/**
	 * pIdCarte must not be null, since equals is called on it.
	 */
	public static void jouerSon(String pIdCarte) {
		if (pIdCarte.equals("Erreur"))					Assets.playSound(Assets.erreurSound);
		else if (pIdCarte.equals("Limite de vitesse"))	Assets.playSound(Assets.speedLimitSound);
		else if (pIdCarte.equals("Fin limite de vitesse"))	Assets.playSound(Assets.endOfSpeedLimitSound);
		else if (pIdCarte.equals("Accident"))			Assets.playSound(Assets.accidentSound);
		else if (pIdCarte.equals("Réparation"))			Assets.playSound(Assets.repairSound);
		else if (pIdCarte.equals("Out of Gaz"))			Assets.playSound(Assets.outOfGasSound);
		else if (pIdCarte.equals("Gaz"))				Assets.playSound(Assets.gasSound);
		else if (pIdCarte.equals("Crevaison"))			Assets.playSound(Assets.punctureSound);
		else if (pIdCarte.equals("Pneu de secours"))	Assets.playSound(Assets.spareTireSound);
		else if (pIdCarte.equals("As"))					Assets.playSound(Assets.aceSound);
		else if (pIdCarte.equals("Camion Citerne"))		Assets.playSound(Assets.camionCiterneSound);
		else if (pIdCarte.equals("Pneus Résistants"))	Assets.playSound(Assets.punctureProofSound);
		else if (pIdCarte.equals("Camion de pompier"))	Assets.playSound(Assets.rightOfWaySound);
		else 											Assets.playSound(Assets.clickSound);
	}
}
