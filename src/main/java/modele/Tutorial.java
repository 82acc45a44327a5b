package modele;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Observable;

import vue.EnumAllignement;
import vue.EnumFont;
import vue.ObjetTexte;

/**
 * Runs the tutorial as an ordered list of steps and sends its Observer String arguments:
 * "CREATION", "TOURSUIVANT" when a step reached through "Suivant" activates the next turn, and
 * "FIN" when the end is reached.
 */
public class Tutorial extends Observable {

	private ArrayList<TutorialEtape> _lstEtapes;
	/**
	 * Stays between 0 and size - 2; see etapeSuivante().
	 */
	private int _indexEtapeCourante;
	private ObjetTexte _btnSuivant;
	
	/**
	 * The order of the add calls decides the sequence, not the number in each step comment. Those
	 * numbers jump from 21 to 27, and the text keys do not follow them (step 14b shows "t15").
	 * Insert or move steps by their list position.
	 */
	public Tutorial() {
		_lstEtapes = new ArrayList<TutorialEtape>();
		_indexEtapeCourante = 0;
		
		//Avertie l'observer de créer le tutoriel
		setChanged();
		notifyObservers("CREATION");
		
		//Bouton suivant partagé par toutes les étapes du tutoriel
		_btnSuivant = new ObjetTexte(400, 60, "Suivant", EnumAllignement.CENTRE, EnumFont.TITRE, 16);
		
		//Étape 1 - Intro début de partie, message plein écran
		TutorialEtape t1 = new TutorialEtapePleine("t1");
		t1.ajouterObjet(_btnSuivant);
		// update() does nothing while the index is 0, so this first step is never faded in by
		// Tutorial and gets its alpha here.
		t1.setAlpha(1.0f); //Étape affichée dès le départ, sans fading
		_lstEtapes.add(t1);
		
		//Étape 2 - Intro2 début de la partie, message plein écran
		TutorialEtape t2 = new TutorialEtapePleine("t2");
		t2.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t2);
		
		//Étape 3 - Met en évidence une zone du jeu avec trois textes explicatifs
		TutorialEtape t3 = new TutorialEtapeSemi(110, 80, 600, 185);
		ObjetTexte t3texte1 = new ObjetTexte(50, 440, "t3", EnumAllignement.GAUCHE);
		t3texte1.setLargeurMax(700);
		t3texte1.setInterligne(1.5f);
		t3.ajouterObjet(t3texte1);
		ObjetTexte t3texte2 = new ObjetTexte(210, 80, "t3b", EnumAllignement.CENTRE);
		t3.ajouterObjet(t3texte2);
		ObjetTexte t3texte3 = new ObjetTexte(610, 80, "t3c", EnumAllignement.CENTRE);
		t3.ajouterObjet(t3texte3);
		t3.setHasNextButton(true);
		t3.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t3);
		
		//Étape 4 - Affiche le paquet de cartes et attend que le joueur pige
		TutorialEtape t4 = new TutorialEtapeSemi(315, 80, 170, 185);
		ObjetTexte t4texte1 = new ObjetTexte(50, 440, "t4", EnumAllignement.GAUCHE);
		t4texte1.setLargeurMax(700);
		t4texte1.setInterligne(1.5f);
		t4.ajouterObjet(t4texte1);
		// Advances as soon as the player draws; the advance happens inside peutPiger().
		t4.setChangeOnPige();
		t4.setPeutPiger();
		_lstEtapes.add(t4);
		
		//Étape 5 - Message, le joueur doit appuyer sur "Suivant"
		TutorialEtape t5 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t5texte1 = new ObjetTexte(60, 460, "t5", EnumAllignement.GAUCHE);
		t5texte1.setLargeurMax(680);
		t5texte1.setInterligne(1.2f);
		t5.ajouterObjet(t5texte1);
		t5.setHasNextButton(true);
		t5.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t5);
		
		//Étape 6 - Message, le joueur doit appuyer sur "Suivant"
		TutorialEtape t6 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t6texte1 = new ObjetTexte(60, 460, "t6", EnumAllignement.GAUCHE);
		t6texte1.setLargeurMax(680);
		t6texte1.setInterligne(1.2f);
		t6.ajouterObjet(t6texte1);
		t6.setHasNextButton(true);
		t6.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t6);
		
		//Étape 7 - Invite le joueur à toucher une carte de sa main
		TutorialEtape t7 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t7texte1 = new ObjetTexte(60, 460, "t7", EnumAllignement.GAUCHE);
		t7texte1.setLargeurMax(650);
		t7texte1.setInterligne(1.2f);
		t7.ajouterObjet(t7texte1);
		t7.setChangeSurToucheCarteMain();
		t7.setCarteSelection(4);
		_lstEtapes.add(t7);
		
		//Étape 8 - Invite le joueur à jouer la carte avec le bouton du deck
		TutorialEtape t8 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t8texte1 = new ObjetTexte(60, 460, "t8", EnumAllignement.GAUCHE);
		t8texte1.setLargeurMax(650);
		t8texte1.setInterligne(1.2f);
		t8.ajouterObjet(t8texte1);
		t8.setToucheDeckMoi();
		t8.setCarteSelection(4);
		t8.setEmpecheTourSuivant();
		_lstEtapes.add(t8);
		
		//Étape 9 - Doit appuyer sur "Suivant" après avoir joué la carte
		TutorialEtape t9 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t9texte1 = new ObjetTexte(60, 460, "t9", EnumAllignement.GAUCHE);
		t9texte1.setLargeurMax(650);
		t9texte1.setInterligne(1.2f);
		t9.ajouterObjet(t9texte1);
		t9.setHasNextButton(true);
		t9.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t9);
		
		//Étape 10 - Pré-déroulement du tour du CPU
		TutorialEtape t10 = new TutorialEtapeVide();
		// Step 9 before this one has the button, so reaching this step through input() sends
		// "TOURSUIVANT".
		t10.setActiverTourSuivant();
		t10.setFinTourCPU();
		_lstEtapes.add(t10);
		
		//Étape 11 - Le joueur doit piger
		TutorialEtape t11 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t11texte1 = new ObjetTexte(60, 460, "t11", EnumAllignement.GAUCHE);
		t11texte1.setLargeurMax(650);
		t11texte1.setInterligne(1.2f);
		t11.ajouterObjet(t11texte1);
		t11.setChangeOnPige();
		t11.setPeutPiger();
		_lstEtapes.add(t11);
		
		//Étape 12 - Le joueur doit jouer une carte, attend la fin de son tour
		TutorialEtape t12 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t12texte1 = new ObjetTexte(60, 460, "t12", EnumAllignement.GAUCHE);
		t12texte1.setLargeurMax(650);
		t12texte1.setInterligne(1.2f);
		t12.ajouterObjet(t12texte1);
		t12.setCarteSelection(0);
		t12.setEmpecheTourSuivant();
		t12.setAttendreFinTourJoueur();
		_lstEtapes.add(t12);
		
		//Étape 13 - Le joueur doit appuyer sur "Suivant" après avoir joué une carte
		//Texte plus volumineux
		TutorialEtape t13 = new TutorialEtapeMessage(0, 130, 800, 260);
		ObjetTexte t13texte1 = new ObjetTexte(60, 380, "t13", EnumAllignement.GAUCHE);
		t13texte1.setLargeurMax(650);
		t13texte1.setInterligne(1.2f);
		t13.ajouterObjet(t13texte1);
		t13.setHasNextButton(true);
		t13.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t13);
		
		//Étape 14 - Pré-déroulement du tour du CPU
		TutorialEtape t14 = new TutorialEtapeVide();
		// Step 13 before this one has the button, so reaching it through input() sends
		// "TOURSUIVANT". Empty steps that follow a step without a button are left by whatever
		// calls etapeSuivante().
		t14.setActiverTourSuivant();
		t14.setFinTourCPU();
		_lstEtapes.add(t14);
		
		//Intermède Étape 14b - Doit appuyer sur "Suivant"
		TutorialEtape t14b = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t14btexte1 = new ObjetTexte(60, 460, "t15", EnumAllignement.GAUCHE);
		t14btexte1.setLargeurMax(650);
		t14btexte1.setInterligne(1.2f);
		t14b.ajouterObjet(t14btexte1);
		t14b.setHasNextButton(true);
		t14b.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t14b);
		
		//Étape 15 - Le joueur peut piger et jouer une carte
		TutorialEtape t15 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t15texte1 = new ObjetTexte(60, 460, "t16", EnumAllignement.GAUCHE);
		t15texte1.setLargeurMax(650);
		t15texte1.setInterligne(1.2f);
		t15.ajouterObjet(t15texte1);
		// Drawing is allowed, but there is no change-on-pige flag, so a draw leaves this step
		// current. It ends with the player's turn instead.
		t15.setPeutPiger();
		t15.setCarteSelection(3);
		t15.setAttendreFinTourJoueur(); //Ne pas passer à l'étape suivante tant que le tour n'est pas fini
		_lstEtapes.add(t15);
		
		//Étape 16 - Pré-déroulement du tour du CPU
		TutorialEtape t16 = new TutorialEtapeVide();
		t16.setActiverTourSuivant();
		t16.setFinTourCPU();
		_lstEtapes.add(t16);
		
		//Étape 17 - Message, le joueur doit appuyer sur "Suivant"
		TutorialEtape t17 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t17texte1 = new ObjetTexte(60, 460, "t18", EnumAllignement.GAUCHE);
		t17texte1.setLargeurMax(650);
		t17texte1.setInterligne(1.2f);
		t17.ajouterObjet(t17texte1);
		t17.setHasNextButton(true);
		t17.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t17);
		
		//Étape 18 - Demande au joueur de piger dans le paquet
		TutorialEtape t18 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t18texte1 = new ObjetTexte(60, 460, "t19", EnumAllignement.GAUCHE);
		t18texte1.setLargeurMax(650);
		t18texte1.setInterligne(1.2f);
		t18.ajouterObjet(t18texte1);
		t18.setPeutPiger();
		t18.setChangeOnPige();
		_lstEtapes.add(t18);
		
		//Étape 19 - Le joueur doit toucher une carte de sa main
		TutorialEtape t19 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t19texte1 = new ObjetTexte(60, 460, "t20", EnumAllignement.GAUCHE);
		t19texte1.setLargeurMax(650);
		t19texte1.setInterligne(1.2f);
		t19.ajouterObjet(t19texte1);
		t19.setCarteSelection(2);
		t19.setChangeSurToucheCarteMain();
		_lstEtapes.add(t19);
		
		//Étape 20 - Le joueur doit jouer la carte via le bouton Mon deck
		TutorialEtape t20 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t20texte1 = new ObjetTexte(60, 460, "t21", EnumAllignement.GAUCHE);
		t20texte1.setLargeurMax(650);
		t20texte1.setInterligne(1.2f);
		t20.ajouterObjet(t20texte1);
		t20.setCarteSelection(2);
		t20.setToucheDeckMoi();
		_lstEtapes.add(t20);
		
		//Étape 21 - Pré-déroulement du tour du CPU
		TutorialEtape t21 = new TutorialEtapeVide();
		t21.setActiverTourSuivant();
		t21.setFinTourCPU();
		_lstEtapes.add(t21);
		
		//Étape 27 - Le joueur doit piger
		TutorialEtape t27 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t27texte1 = new ObjetTexte(60, 460, "t23", EnumAllignement.GAUCHE);
		t27texte1.setLargeurMax(650);
		t27texte1.setInterligne(1.2f);
		t27.ajouterObjet(t27texte1);
		t27.setPeutPiger();
		t27.setChangeOnPige();
		_lstEtapes.add(t27);
		
		//Étape 28 - Le joueur doit toucher une carte de sa main
		TutorialEtape t28 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t28texte1 = new ObjetTexte(60, 460, "t24", EnumAllignement.GAUCHE);
		t28texte1.setLargeurMax(650);
		t28texte1.setInterligne(1.2f);
		t28.ajouterObjet(t28texte1);
		t28.setCarteSelection(4);
		t28.setChangeSurToucheCarteMain(); //Change l'état à l'étape suivante dès que la carte est touchée
		_lstEtapes.add(t28);
		
		//Étape 29 - Le joueur doit jouer la carte via le bouton Mon deck
		TutorialEtape t29 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t29texte1 = new ObjetTexte(60, 460, "t25", EnumAllignement.GAUCHE);
		t29texte1.setLargeurMax(650);
		t29texte1.setInterligne(1.2f);
		t29.ajouterObjet(t29texte1);
		t29.setCarteSelection(4);
		t29.setToucheDeckMoi();
		_lstEtapes.add(t29);
		
		//Étape 30 - Pré-déroulement du tour du CPU
		TutorialEtape t30 = new TutorialEtapeVide();
		t30.setActiverTourSuivant();
		t30.setFinTourCPU();
		_lstEtapes.add(t30);
		
		//Étape 31 - Le joueur doit piger
		TutorialEtape t31 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t31texte1 = new ObjetTexte(60, 460, "t27", EnumAllignement.GAUCHE);
		t31texte1.setLargeurMax(650);
		t31texte1.setInterligne(1.2f);
		t31.ajouterObjet(t31texte1);
		t31.setPeutPiger();
		t31.setChangeOnPige();
		_lstEtapes.add(t31);
		
		//Étape 31b - Le joueur doit toucher une carte de sa main
		TutorialEtape t31b = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t31btexte1 = new ObjetTexte(60, 460, "t28", EnumAllignement.GAUCHE);
		t31btexte1.setLargeurMax(650);
		t31btexte1.setInterligne(1.2f);
		t31b.ajouterObjet(t31btexte1);
		t31b.setCarteSelection(3);
		t31b.setChangeSurToucheCarteMain();
		_lstEtapes.add(t31b);
		
		//Étape 32 - Le joueur doit jouer la carte via le deck de l'adversaire
		TutorialEtape t32 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t32texte1 = new ObjetTexte(60, 460, "t29", EnumAllignement.GAUCHE);
		t32texte1.setLargeurMax(650);
		t32texte1.setInterligne(1.2f);
		t32.ajouterObjet(t32texte1);
		t32.setCarteSelection(3);
		t32.setToucheDeckAndroid();
		_lstEtapes.add(t32);
		
		//Étape 33 - Pré-déroulement du tour du CPU
		TutorialEtape t33 = new TutorialEtapeVide();
		t33.setActiverTourSuivant();
		t33.setFinTourCPU();
		_lstEtapes.add(t33);
		
		//Étape 34 - Le joueur doit piger
		TutorialEtape t34 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t34texte1 = new ObjetTexte(60, 460, "t31", EnumAllignement.GAUCHE);
		t34texte1.setLargeurMax(650);
		t34texte1.setInterligne(1.2f);
		t34.ajouterObjet(t34texte1);
		t34.setPeutPiger();
		t34.setChangeOnPige();
		_lstEtapes.add(t34);
		
		//Étape 35 - Le joueur doit jouer la carte via le bouton Mon deck
		TutorialEtape t35 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t35texte1 = new ObjetTexte(60, 460, "t32", EnumAllignement.GAUCHE);
		t35texte1.setLargeurMax(650);
		t35texte1.setInterligne(1.2f);
		t35.ajouterObjet(t35texte1);
		t35.setCarteSelection(6);
		t35.setToucheDeckMoi();
		_lstEtapes.add(t35);
		
		//Étape 36 - Pré-déroulement du tour du CPU
		TutorialEtape t36 = new TutorialEtapeVide();
		t36.setActiverTourSuivant();
		t36.setFinTourCPU();
		_lstEtapes.add(t36);
		
		//Étape 36b - Message, le joueur doit appuyer sur "Suivant"
		TutorialEtape t36b = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t36btexte1 = new ObjetTexte(60, 460, "t34", EnumAllignement.GAUCHE);
		t36btexte1.setLargeurMax(650);
		t36btexte1.setInterligne(1.2f);
		t36b.ajouterObjet(t36btexte1);
		t36b.setHasNextButton(true);
		t36b.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t36b);
		
		//Étape 37 - Message plus grand, le joueur doit appuyer sur "Suivant"
		TutorialEtape t37 = new TutorialEtapeMessage(50, 200, 720, 280);
		ObjetTexte t37texte1 = new ObjetTexte(60, 460, "t35", EnumAllignement.GAUCHE);
		t37texte1.setLargeurMax(650);
		t37texte1.setInterligne(1.2f);
		t37.ajouterObjet(t37texte1);
		t37.setHasNextButton(true);
		t37.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t37);
		
		//Étape 38 - Message, le joueur doit appuyer sur "Suivant"
		TutorialEtape t38 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t38texte1 = new ObjetTexte(60, 460, "t36", EnumAllignement.GAUCHE);
		t38texte1.setLargeurMax(650);
		t38texte1.setInterligne(1.2f);
		t38.ajouterObjet(t38texte1);
		t38.setHasNextButton(true);
		t38.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t38);
		
		//Étape 39 - Montre l'action du coup fourré
		TutorialEtape t39 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t39texte1 = new ObjetTexte(60, 460, "t37", EnumAllignement.GAUCHE);
		t39texte1.setLargeurMax(650);
		t39texte1.setInterligne(1.2f);
		t39.ajouterObjet(t39texte1);
		t39.setMontrerActionCoupFourre();
		_lstEtapes.add(t39);
		
		//Étape 40 - Le joueur doit piger jusqu'à avoir la main pleine
		TutorialEtape t40 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t40texte1 = new ObjetTexte(60, 460, "t38", EnumAllignement.GAUCHE);
		t40texte1.setLargeurMax(650);
		t40texte1.setInterligne(1.2f);
		t40.ajouterObjet(t40texte1);
		t40.setPeutPiger();
		// This step waits for a full hand rather than a single draw. Callers read that through
		// estChangeOnMainPleine(), and peutPiger() never advances it.
		t40.setChangeOnMainPleine();
		_lstEtapes.add(t40);
		
		//Étape 41 - Le joueur doit jouer la carte via le bouton Mon deck
		TutorialEtape t41 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t41texte1 = new ObjetTexte(60, 460, "t39", EnumAllignement.GAUCHE);
		t41texte1.setLargeurMax(650);
		t41texte1.setInterligne(1.2f);
		t41.ajouterObjet(t41texte1);
		t41.setCarteSelection(5);
		t41.setToucheDeckMoi();
		_lstEtapes.add(t41);
		
		//Étape 42 - Pré-déroulement du tour du CPU
		TutorialEtape t42 = new TutorialEtapeVide();
		t42.setActiverTourSuivant();
		t42.setFinTourCPU();
		_lstEtapes.add(t42);
		
		//Étape 43 - Le joueur doit piger
		TutorialEtape t43 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t43texte1 = new ObjetTexte(60, 460, "t41", EnumAllignement.GAUCHE);
		t43texte1.setLargeurMax(650);
		t43texte1.setInterligne(1.2f);
		t43.ajouterObjet(t43texte1);
		t43.setPeutPiger();
		t43.setChangeOnPige();
		_lstEtapes.add(t43);
		
		//Étape 44 - Le joueur doit jouer la carte via le bouton Mon deck
		TutorialEtape t44 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t44texte1 = new ObjetTexte(60, 460, "t42", EnumAllignement.GAUCHE);
		t44texte1.setLargeurMax(650);
		t44texte1.setInterligne(1.2f);
		t44.ajouterObjet(t44texte1);
		t44.setCarteSelection(2);
		t44.setToucheDeckMoi();
		_lstEtapes.add(t44);
		
		//Étape 45 - Pré-déroulement du tour du CPU
		TutorialEtape t45 = new TutorialEtapeVide();
		t45.setActiverTourSuivant();
		t45.setFinTourCPU();
		_lstEtapes.add(t45);
		
		//Étape 46 - Le joueur doit piger
		TutorialEtape t46 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t46texte1 = new ObjetTexte(60, 460, "t44", EnumAllignement.GAUCHE);
		t46texte1.setLargeurMax(650);
		t46texte1.setInterligne(1.2f);
		t46.ajouterObjet(t46texte1);
		t46.setPeutPiger();
		t46.setChangeOnPige();
		_lstEtapes.add(t46);
		
		//Étape 47 - Le joueur doit jouer la carte via le bouton Mon deck
		TutorialEtape t47 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t47texte1 = new ObjetTexte(60, 460, "t45", EnumAllignement.GAUCHE);
		t47texte1.setLargeurMax(650);
		t47texte1.setInterligne(1.2f);
		t47.ajouterObjet(t47texte1);
		t47.setCarteSelection(6);
		t47.setToucheDeckMoi();
		_lstEtapes.add(t47);

		//Étape 48 - Pré-déroulement du tour du CPU
		TutorialEtape t48 = new TutorialEtapeVide();
		t48.setActiverTourSuivant();
		t48.setFinTourCPU();
		_lstEtapes.add(t48);
		
		//Étape 49 - Le joueur doit jouer la carte via le deck de l'adversaire
		TutorialEtape t49 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t49texte1 = new ObjetTexte(60, 460, "t47", EnumAllignement.GAUCHE);
		t49texte1.setLargeurMax(650);
		t49texte1.setInterligne(1.2f);
		t49.ajouterObjet(t49texte1);
		// Drawing is allowed here without change-on-pige, so a draw does not move past this step.
		// It waits for the play on the opponent's deck.
		t49.setPeutPiger();
		t49.setCarteSelection(4);
		t49.setToucheDeckAndroid();
		_lstEtapes.add(t49);
		
		//Étape 50 - Pré-déroulement du tour du CPU
		TutorialEtape t50 = new TutorialEtapeVide();
		t50.setActiverTourSuivant();
		t50.setFinTourCPU();
		_lstEtapes.add(t50);
		
		//Étape 50b - Message sur presque tout l'écran, le joueur doit appuyer sur "Suivant"
		TutorialEtape t50b = new TutorialEtapeMessage(50, 0, 720, 480);
		ObjetTexte t50btexte1 = new ObjetTexte(60, 460, "t49", EnumAllignement.GAUCHE);
		t50btexte1.setLargeurMax(650);
		t50btexte1.setInterligne(1.5f);
		t50b.ajouterObjet(t50btexte1);
		t50b.setHasNextButton(true);
		t50b.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t50b);
		
		//Étape 51 - Le joueur doit piger
		TutorialEtape t51 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t51texte1 = new ObjetTexte(60, 460, "t50", EnumAllignement.GAUCHE);
		t51texte1.setLargeurMax(650);
		t51texte1.setInterligne(1.2f);
		t51.ajouterObjet(t51texte1);
		t51.setPeutPiger();
		t51.setChangeOnPige();
		_lstEtapes.add(t51);
		
		//Étape 52 - Message plus grand, le joueur doit appuyer sur "Suivant"
		TutorialEtape t52 = new TutorialEtapeMessage(50, 200, 720, 280);
		ObjetTexte t52texte1 = new ObjetTexte(60, 460, "t51", EnumAllignement.GAUCHE);
		t52texte1.setLargeurMax(650);
		t52texte1.setInterligne(1.2f);
		t52.ajouterObjet(t52texte1);
		t52.setHasNextButton(true);
		t52.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t52);
		
		//Étape 53 - Le joueur doit discarter une carte
		TutorialEtape t53 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t53texte1 = new ObjetTexte(60, 460, "t52", EnumAllignement.GAUCHE);
		t53texte1.setLargeurMax(650);
		t53texte1.setInterligne(1.2f);
		t53.ajouterObjet(t53texte1);
		t53.setDiscarte();
		_lstEtapes.add(t53);
		
		//Étape 54 - Pré-déroulement du tour du CPU
		TutorialEtape t54 = new TutorialEtapeVide();
		t54.setActiverTourSuivant();
		t54.setFinTourCPU();
		_lstEtapes.add(t54);
		
		//Étape 55 - Le joueur doit piger
		TutorialEtape t55 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t55texte1 = new ObjetTexte(60, 460, "t54", EnumAllignement.GAUCHE);
		t55texte1.setLargeurMax(650);
		t55texte1.setInterligne(1.5f);
		t55.ajouterObjet(t55texte1);
		t55.setPeutPiger();
		t55.setChangeOnPige();
		_lstEtapes.add(t55);
		
		//Étape 56 - Message plus grand, le joueur doit appuyer sur "Suivant"
		TutorialEtape t56 = new TutorialEtapeMessage(50, 200, 720, 280);
		ObjetTexte t56texte1 = new ObjetTexte(60, 460, "t55", EnumAllignement.GAUCHE);
		t56texte1.setLargeurMax(650);
		t56texte1.setInterligne(1.5f);
		t56.ajouterObjet(t56texte1);
		t56.setHasNextButton(true);
		t56.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t56);
		
		//Étape 57 - Le joueur doit discarter une carte
		TutorialEtape t57 = new TutorialEtapeMessage(50, 230, 720, 250);
		ObjetTexte t57texte1 = new ObjetTexte(60, 460, "t56", EnumAllignement.GAUCHE);
		t57texte1.setLargeurMax(650);
		t57texte1.setInterligne(1.5f);
		t57.ajouterObjet(t57texte1);
		t57.setDiscarte();
		_lstEtapes.add(t57);
		
		//Étape 58 - Pré-déroulement du tour du CPU
		TutorialEtape t58 = new TutorialEtapeVide();
		t58.setActiverTourSuivant();
		t58.setFinTourCPU();
		_lstEtapes.add(t58);
		
		//Étape 59 - Le joueur doit piger
		TutorialEtape t59 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t59texte1 = new ObjetTexte(60, 460, "t58", EnumAllignement.GAUCHE);
		t59texte1.setLargeurMax(650);
		t59texte1.setInterligne(1.5f);
		t59.ajouterObjet(t59texte1);
		t59.setPeutPiger();
		t59.setChangeOnPige();
		_lstEtapes.add(t59);
		
		//Étape 60 - Le joueur doit jouer la carte via le bouton Mon deck
		TutorialEtape t60 = new TutorialEtapeMessage(50, 270, 720, 210);
		ObjetTexte t60texte1 = new ObjetTexte(60, 460, "t59", EnumAllignement.GAUCHE);
		t60texte1.setLargeurMax(650);
		t60texte1.setInterligne(1.5f);
		t60.ajouterObjet(t60texte1);
		t60.setCarteSelection(6);
		t60.setToucheDeckMoi();
		_lstEtapes.add(t60);
		
		//Étape 61 - Fin partie, explication tutorial
		TutorialEtape t61 = new TutorialEtapePleine("t60");
		t61.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t61);
		
		//Étape 62 - Explication sur extension
		TutorialEtape t62 = new TutorialEtapeVide();
		// Extension step with no message of its own. Callers detect it through
		// estEtapeExtension().
		t62.setEtapeExtension();
		_lstEtapes.add(t62);
		
		//Étape 63 - Explication sur extension 2
		TutorialEtape t63 = new TutorialEtapePleine("t62");
		t63.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t63);
		
		//Étape 64 - Explication sur extension 3
		TutorialEtape t64 = new TutorialEtapePleine("t63");
		t64.ajouterObjet(_btnSuivant);
		_lstEtapes.add(t64);
		
		//Étape 65 - Explication sur extension commande
		TutorialEtape t65 = new TutorialEtapeVide();
		// Last step in the list. Given the limit in etapeSuivante(), it never becomes current.
		t65.setEtapeExtension();
		_lstEtapes.add(t65);
	}
	
	public void update(){
		//Met à jour l'étape précédente (fading out) et l'étape courante (fading in)
		if (_indexEtapeCourante > 0){
			getEtapePrecedente().update(false);
			getEtapeCourante().update(true);
		}	
	}
	
	public void input(float pX, float pY){
		//Permet de passer à l'étape suivante
		if (getEtapeCourante().hasNextButton()){
			if (_btnSuivant.enColision(pX, pY, true)){
				etapeSuivante();
				//Doit parfois avertir l'observer qu'il peut passer au tour suivant
				if (etapeActiverTourSuivant()){
					setChanged();
					notifyObservers("TOURSUIVANT");
				}
			}
		}
	}
	
	//On doit garder une référence aux deux étapes courantes
	//Permet de fading out l'ancienne et fading in la nouvelle
	private TutorialEtape getEtapeCourante(){
		// Assumes the list is non-empty and the index is in range, which the constructor and
		// etapeSuivante() maintain.
		return _lstEtapes.get(_indexEtapeCourante);
	}
	
	private TutorialEtape getEtapePrecedente(){
        // At index 0 this falls back to step 0 itself, so dessiner() draws the first step twice:
        // once without the button and once with it.
        return  _indexEtapeCourante > 0 ? _lstEtapes.get(_indexEtapeCourante - 1) : _lstEtapes.get(0);
    }
	
	public void dessiner(SpriteBatch pBatcher){
		//On s'assure toujours de dessiner l'objet courant, qu'il ait ou non un fading
		getEtapePrecedente().dessinerSansBouton(pBatcher, _btnSuivant);
		getEtapeCourante().dessiner(pBatcher);
	}
	
	//Le joueur peut jouer seulement si l'étape courante n'attend pas le bouton "Suivant"
	public boolean peutJouer(){
		// This mirrors the button rule in input(): while the current step waits for "Suivant",
		// game moves are refused.
		return !getEtapeCourante().hasNextButton();
	}
	
	public void etapeSuivante(){
		// The index never goes past size - 2. A call from there sends "FIN" and leaves the index
		// unchanged, so every later call sends "FIN" again. With the 64 steps built in the
		// constructor, the index stops at 62 and the last step added never becomes current.
		if (_indexEtapeCourante + 2 >= _lstEtapes.size())
		{
			System.out.println("Fin tutorial");
			setChanged();
			notifyObservers("FIN");
		}
		else
		{
			_indexEtapeCourante++;
			System.out.println("ETAPE COURANTE TUTORIAL: " + _indexEtapeCourante);
		}
	}
	
	public boolean peutPiger(){
		// This is not a pure query. On a change-on-pige step it moves to the next step before
		// returning true, so each draw must call it exactly once. A second call would test the
		// step that follows.
		if (getEtapeCourante().estPeutPiger()){
			if (estEtapeChangeOnPige())
				etapeSuivante();
			return true;
		} else
			return false;
	}
	
	public boolean estEtapeChangeOnPige(){
		return getEtapeCourante().estChangeOnPige();
	}

	public int getCarteSelectionEtape(){
		return getEtapeCourante().getCarteSelection();
	}
	
	public boolean estEtapeToucheDeckMoi(){
		return getEtapeCourante().estToucheDeckMoi();
	}
	
	public boolean estEtapeToucheDeckAndroid(){
		return getEtapeCourante().estToucheDeckAndroid();
	}
	
	public boolean estEtapeAttendreFinTourJoueur(){
		return getEtapeCourante().estAttendreFinTourJoueur();
	}
	
	public boolean empecheTourSuivant(){
		return getEtapeCourante().estEmpecheTourSuivant();
	}
	
	public boolean etapeActiverTourSuivant(){
		return getEtapeCourante().estActiverTourSuivant();
	}
	
	public boolean estEtapeFinTourCPU(){
		return getEtapeCourante().estFinTourCPU();
	}
	
	public boolean estEtapeChangeSurToucheCarteMain(){
		return getEtapeCourante().estEtapeChangeSurToucheCarteMain();
	}
	
	public boolean estEtapeMontrerActionCoupFourre(){
		return getEtapeCourante().estMontrerActionCoupFourre();
	}
	
	public boolean estChangeOnMainPleine(){
		return getEtapeCourante().estChangeOnMainPleine();
	}
	
	public boolean estEtapeDiscarte(){
		return getEtapeCourante().estDiscarte();
	}
	
	public boolean estEtapeExtension(){
		return getEtapeCourante().estExtension();
	}
	
	public boolean estEtapeToucheDeck(){
		// True for either deck target: the player's own deck or the opponent's.
		return getEtapeCourante().estToucheDeckAndroid() || getEtapeCourante().estToucheDeckMoi();
	}
	
	public void traduire(){
		//Renouvelle tous les objets textes au changement de langue
		_btnSuivant.traduire();
		for (int compteur = 0; compteur < _lstEtapes.size(); compteur++)
			_lstEtapes.get(compteur).traduire();
	}
}
