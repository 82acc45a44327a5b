/*
 * Maps short text keys to display strings in English or French, taking the language from the
 * global Options singleton on every call. The one static method reads the language index once,
 * then walks a long chain of exact string comparisons. When a branch matches, it overwrites its
 * parameter with the text for index 0 (English) or index 1 (French). A key that matches no branch,
 * a language index other than 0 or 1, and the empty key are all handed back unchanged, so a
 * non-null key always yields something printable. The class keeps no state of its own, so the
 * result depends only on the key and the current Options value.
 */
package utilitaires;

import modele.Options;

/**
 * Holds only a static method and no fields, so callers use it through the class name without
 * creating an instance.
 */
public class Traducteur {

	/**
	 * Returns the text for pCode in the current language. pCode must not be null, because the
	 * first thing done with it is calling equals on it. Matching is exact and case-sensitive,
	 * including the spaces and punctuation inside keys such as "Animation Ecran", "extension?" or
	 * "Go!". So "oui", "Oui " or "extension" would not match and would come back as given. The
	 * parameter doubles as the result variable; assigning to it changes only the local copy and
	 * never the caller's variable.
	 */
	public static String traduire(String pCode)
	{
		// The language is read before the empty-key test, so Options.getInstance() is consulted on
		// every call, even for an empty key. It is read fresh each time rather than kept in a
		// field, so a language change in Options applies to the very next lookup. Only 0 and 1 are
		// handled below. With langue 2, for example, traduire("Oui") skips both assignments in its
		// branch and returns "Oui".
		int langue = Options.getInstance().language();

		// An empty key bypasses every comparison below and goes straight to the return.
		if (!pCode.equals(""))
		{
			// Each branch tests one key, and no key appears twice in the chain, so the first match
			// is the only match. Order therefore affects only speed: a key near the end is
			// compared against every earlier key before it is found. Inside each branch, langue 0
			// picks the English text and langue 1 the French text.
			if (pCode.equals("PlayerName")) {
				// Worked trace: with langue 0, traduire("PlayerName") enters this branch and
				// returns "Player Name". With langue 1 it returns "Nom du joueur". With any other
				// index neither assignment runs, and the key "PlayerName" itself is returned.
				if (langue == 0)
					pCode = "Player Name";
				else if (langue == 1)
					pCode = "Nom du joueur";
			}
			else if (pCode.equals("EnterPName")) {
				// The English text is a prompt asking for a name, while PlayerName above is the
				// field label; the two keys are separate, so a caller can show either one.
				if (langue == 0)
					pCode = "Enter the player's name";
				else if (langue == 1)
					pCode = "Entrez le nom du joueur";
			}

			else if (pCode.equals("Cancel")) {
				// "Cancel" returns the key unchanged in English and "Annuler" in French. The same
				// thing would happen for an unknown language index, since the key already reads as
				// English.
				if (langue == 0)
					pCode = "Cancel";
				else if (langue == 1)
					pCode = "Annuler";
			}
			
			else if (pCode.equals("SelectionNbJoueurs")) {
				// This group, through SelectionNoms, holds the headings of the new-game setup
				// steps: player and computer counts, game mode, points target and player names.
				if (langue == 0)
					pCode = "Select the number of players and computers";
				else if (langue == 1)
					pCode = "Sélectionner le nombre de  joueurs et ordis";
			}
			else if (pCode.equals("SelectionMode")) {
				// The game-mode heading and the points-target heading are separate keys even
				// though a game's mode and target are described together in the lblDebutLvl texts
				// further down.
				if (langue == 0)
					pCode = "Select a game mode";
				else if (langue == 1)
					pCode = "Sélectionner un mode de jeu";
			}
			else if (pCode.equals("SelectionObjectif")) {
				if (langue == 0)
					pCode = "Select the number of points to reach";
				else if (langue == 1)
					pCode = "Sélectionner le nombre de points à atteindre";
			}
			else if (pCode.equals("SelectionNoms")) {
				// SelectionNoms and EnterPName are both prompts about entering names. The first is
				// plural and addresses every participant; the second addresses a single player.
				if (langue == 0)
					pCode = "Enter the players name";
				else if (langue == 1)
					pCode = "Entrer le nom des participants";
			}
			
			else if (pCode.equals("Lang")) {
				// The settings-screen labels start here and run through CPULevel. They cover
				// language, music, sound effects, the interactive coup fourré option, drawing from
				// the discard pile, redistribution, three animation toggles, and computer speed
				// and level. The French "Lang" text keeps a space before the colon, as French
				// typography does, while the English text has none.
				if (langue == 0)
					pCode = "Language:";
				else if (langue == 1)
					pCode = "Langage :";
			}
			else if (pCode.equals("Music")) {
				if (langue == 0)
					pCode = "Music";
				else if (langue == 1)
					pCode = "Musique";
			}
			else if (pCode.equals("Sound")) {
				if (langue == 0)
					pCode = "Sound Effects";
				else if (langue == 1)
					pCode = "Effets sonores";
			}
			else if (pCode.equals("CoupFourre")) {
				// The English label keeps "Coup Fourre" without accents, while the French label
				// uses accented letters and the plural.
				if (langue == 0)
					pCode = "Interactive Coup Fourre";
				else if (langue == 1)
					pCode = "Coups fourrés intéractifs";
			}
			else if (pCode.equals("PigePileDiscarte")) {
				if (langue == 0)
					pCode = "Allow Draw From Discard Pile";
				else if (langue == 1)
					pCode = "Piger dans la pile de rebut"; 
			}
			else if (pCode.equals("Redistribuer")) {
				// Redistribuer labels the option whose effect is announced later by the
				// PileRedistribue message.
				if (langue == 0)
					pCode = "Redistribute when draw pile is emptied";
				else if (langue == 1)
					pCode = "Redistribuer lorsque la pile de pige se vide";
			}
			else if (pCode.equals("Animation Ecran")) {
				// The three animation keys contain a space and share the prefix "Animation ". They
				// must be passed with that exact spacing, for example "Animation Cartes" and not
				// "AnimationCartes".
				if (langue == 0)
					pCode = "Screen Shifting Effect";
				else if (langue == 1)
					pCode = "Effet de déplacement des écrans";
			}
			else if (pCode.equals("Animation Cartes")) {
				if (langue == 0)
					pCode = "Card Animation";
				else if (langue == 1)
					pCode = "Déplacement animé des cartes";
			}
			else if (pCode.equals("Animation Autre")) {
				if (langue == 0)
					pCode = "Other Animated Effects";
				else if (langue == 1)
					pCode = "Autre effets animés"; 
			}
			else if (pCode.equals("CPUPlaySpeed")) {
				// CPUPlaySpeed and CPULevel label the computer settings. The level names
				// themselves come from lvl0 to lvl3 further down.
				if (langue == 0)
					pCode = "CPU Play Speed";
				else if (langue == 1)
					pCode = "Vitesse des ordis";
			}
			else if (pCode.equals("CPULevel")) {
				if (langue == 0)
					pCode = "CPU Level";
				else if (langue == 1)
					pCode = "Niveau de difficulté";
			}
			
			else if (pCode.equals("extension?")) {
				// The question mark is part of the key, so "extension" without it falls through
				// and is returned as given. Both texts name the 1000 target that a race is
				// extended to.
				if (langue == 0)
					pCode = "You won! Extend to 1000?";
				else if (langue == 1)
					pCode = "Victoire! Extension jusqu'à 1000?";
			}
			else if (pCode.equals("Oui")) {
				// Oui and Non are keyed by their French words. In French the branch returns the
				// key text unchanged, and in English it swaps in "Yes" or "No".
				if (langue == 0)
					pCode = "Yes";
				else if (langue == 1)
					pCode = "Oui";
			}
			else if (pCode.equals("Non")) {
				if (langue == 0)
					pCode = "No";
				else if (langue == 1)
					pCode = "Non";
			}
			
			else if (pCode.equals("lblRateIt")) {
				// lblRateIt and RateIt form a pair: a long prompt and the short label for the
				// action it asks for. The long English and French texts are not word-for-word
				// versions of each other.
				if (langue == 0)
					pCode = "We saw that you won your last race and seem to enjoy the game! Would you kindly rate it 5 stars? =)";
				else if (langue == 1)
					pCode = "Vous semblez apprécier le jeu. Ça nous aiderais beaucoup si vous le notiez 5 étoiles! =)";
			}
			else if (pCode.equals("RateIt")) {
				if (langue == 0)
					pCode = "Rate it";
				else if (langue == 1)
					pCode = "Noter le jeu";
			}
			else if (pCode.equals("Retour")) {
				// Retour returns the key unchanged in French and gives "Back" in English.
				if (langue == 0)
					pCode = "Back";
				else if (langue == 1)
					pCode = "Retour";
			}
			
			else if (pCode.equals("Tutorial")) {
				// The main-menu entries run from Tutorial through Exit.
				if (langue == 0)
					pCode = "Tutorial";
				else if (langue == 1)
					pCode = "Didacticiel";
			}
			else if (pCode.equals("ChargerPartie")) {
				if (langue == 0)
					pCode = "Load Game";
				else if (langue == 1)
					pCode = "Charger partie";
			}
			else if (pCode.equals("NouvellePartie")) {
				if (langue == 0)
					pCode = "New Game";
				else if (langue == 1)
					pCode = "Nouvelle partie";
			}
			else if (pCode.equals("Options")) {
				// The key "Options" shows as "Settings" in English but stays "Options" in French.
				if (langue == 0)
					pCode = "Settings";
				else if (langue == 1)
					pCode = "Options";
			}
			else if (pCode.equals("Exit")) {
				// There are two exit-like keys. "Exit" gives "Exit" or "Quitter", while "Quitter"
				// below gives "Main Menu" in English but also "Quitter" in French. The two keys
				// therefore read the same only in French, and using one in place of the other
				// changes only the English label.
				if (langue == 0)
					pCode = "Exit";
				else if (langue == 1)
					pCode = "Quitter";
			}
			
			else if (pCode.equals("Quitter")) {
				if (langue == 0)
					pCode = "Main Menu";
				else if (langue == 1)
					pCode = "Quitter";
			}
			else if (pCode.equals("Recommencer")) {
				// Recommencer, Continuer and Menu give the in-game menu choices. Recommencer and
				// Continuer return the key unchanged in French.
				if (langue == 0)
					pCode = "Restart";
				else if (langue == 1)
					pCode = "Recommencer";
			}
			else if (pCode.equals("Continuer")) {
				if (langue == 0)
					pCode = "Resume";
				else if (langue == 1)
					pCode = "Continuer";
			}
			else if (pCode.equals("Menu")) {
				// "Menu" yields the same text in both languages. The branch still matters, because
				// it stops the comparisons as soon as the key is found.
				if (langue == 0)
					pCode = "Menu";
				else if (langue == 1)
					pCode = "Menu";
			}
			else if (pCode.equals("MancheSuivante")) {
				// MancheSuivante gives the same French text as TNextRound at the end of the chain,
				// but a different English one.
				if (langue == 0)
					pCode = "Next Round";
				else if (langue == 1)
					pCode = "Manche suivante";
			}

			else if (pCode.equals("lvl0")) {
				// The computer difficulty names use zero-based keys lvl0 to lvl3, while the
				// statistics keys RatioLvl0 to RatioLvl3 show the same levels numbered from 1. For
				// example, lvl2 reads "Intrepid", but RatioLvl2 reads "Versus CPU Level 3".
				if (langue == 0)
					pCode = "Naive";
				else if (langue == 1)
					pCode = "Imbécile heureux";
			}
			else if (pCode.equals("lvl1")) {
				if (langue == 0)
					pCode = "Kind";
				else if (langue == 1)
					pCode = "Gentil";
			}
			else if (pCode.equals("lvl2")) {
				if (langue == 0)
					pCode = "Intrepid";
				else if (langue == 1)
					pCode = "Intrépide";
			}
			else if (pCode.equals("lvl3")) {
				if (langue == 0)
					pCode = "Merciless";
				else if (langue == 1)
					pCode = "Sans pitié";
			}

			else if (pCode.equals("About")) {
				// The about and help screen labels follow. Hazards, Remedies and Safeties are
				// section headings, and Corrige and Immunise are short lead-ins for lines that
				// list card effects.
				if (langue == 0)
					pCode = "About";
				else if (langue == 1)
					pCode = "À propos";
			}
			else if (pCode.equals("Aide")) {
				if (langue == 0)
					pCode = "Help";
				else if (langue == 1)
					pCode = "Aide";
			}
			else if (pCode.equals("Hazards")) {
				if (langue == 0)
					pCode = "Hazards";
				else if (langue == 1)
					pCode = "Incidents";
			}
			else if (pCode.equals("Remedies")) {
				if (langue == 0)
					pCode = "Remedies";
				else if (langue == 1)
					pCode = "Solutions";
			}
			else if (pCode.equals("Safeties")) {
				if (langue == 0)
					pCode = "Safeties";
				else if (langue == 1)
					pCode = "Immunités";
			}
			else if (pCode.equals("Corrige")) {
				if (langue == 0)
					pCode = "Fix";
				else if (langue == 1)
					pCode = "Corrige";
			}
			else if (pCode.equals("Immunise")) {
				// "Protect against" and "Immunise contre" are incomplete phrases. They read as
				// sentences only when the caller puts the protected hazard after them.
				if (langue == 0)
					pCode = "Protect against";
				else if (langue == 1)
					pCode = "Immunise contre";
			}
			else if (pCode.equals("Auteur")) {
				// Auteur returns a fixed credit line that is the same apart from its language.
				// Remerciement ends with "to" or "à", so it only introduces the names that follow
				// it on screen.
				if (langue == 0)
					pCode = "Programmed by Sam Doe";
				else if (langue == 1)
					pCode = "Programmé par Sam Doe";
			}
			else if (pCode.equals("Remerciement")) {
				if (langue == 0)
					pCode = "Special thanks to";
				else if (langue == 1)
					pCode = "Remerciements spécials à";
			}
			
			else if (pCode.equals("Kilometers")) {
				// The scoring labels run from Kilometers through ShutOut. "AllSavety" must be
				// passed with exactly that spelling to match; "AllSafety" would be returned as
				// given.
				if (langue == 0)
					pCode = "Kilometers";
				else if (langue == 1)
					pCode = "Kilomètres";
			}
			else if (pCode.equals("SafeTrip")) {
				if (langue == 0)
					pCode = "Safe Trip";
				else if (langue == 1)
					pCode = "Voyage sécuritaire";
			}
			else if (pCode.equals("Safety")) {
				// Safety (singular) is a score label and is separate from the Safeties heading
				// used on the help screen.
				if (langue == 0)
					pCode = "Safety";
				else if (langue == 1)
					pCode = "Immunité";
			}
			else if (pCode.equals("AllSavety")) {
				if (langue == 0)
					pCode = "All Saveties";
				else if (langue == 1)
					pCode = "Immunité total";
			}
			else if (pCode.equals("DelayedAction")) {
				if (langue == 0)
					pCode = "Delayed Action";
				else if (langue == 1)
					pCode = "Retardement";
			}
			else if (pCode.equals("ShutOut")) {
				if (langue == 0)
					pCode = "Shut Out";
				else if (langue == 1)
					pCode = "Blanchissage";
			}
			
			else if (pCode.equals("Gagnant")) {
				// The result-screen headings are Winner, Details, Current and Total. "Total"
				// returns the same text in both languages.
				if (langue == 0)
					pCode = "Winner";
				else if (langue == 1)
					pCode = "Gagnant";
			}
			else if (pCode.equals("Details")) {
				if (langue == 0)
					pCode = "Details";
				else if (langue == 1)
					pCode = "Détails";
			}
			else if (pCode.equals("Courante")) {
				if (langue == 0)
					pCode = "Current";
				else if (langue == 1)
					pCode = "Courante";
			}
			else if (pCode.equals("Total")) {
				if (langue == 0)
					pCode = "Total";
				else if (langue == 1)
					pCode = "Total";
			}
			else if (pCode.equals("Go!")) {
				// The key includes the exclamation mark. In French the text becomes a verb
				// ("Commencer!") rather than a copy of the key.
				if (langue == 0)
					pCode = "Go!";
				else if (langue == 1)
					pCode = "Commencer!";
			}
			
			else if (pCode.equals("lblDebutLvl1000-700")) {
				// The four lblDebutLvl keys combine the points target and the race length as
				// "target-race". The 1000 keys describe a single quick race, and the 5000 keys a
				// series of races to 5000 points. A key built from 5000 and 700, for example
				// "lblDebutLvl" + 5000 + "-" + 700, lands on the third branch. A pair with no
				// branch, such as 5000 and 800, returns the built string unchanged.
				if (langue == 0)
					pCode = "The race is about to start! This is a quick game of 700 kilometers with an extension possibility to 1000. The winner of this race is the champion!";
				else if (langue == 1)
					pCode = "Ceci est une course rapide de 700 kilomètres avec possibilité d'extension à 1000. Celui qui la remportera sera le gagnant de la partie!";
			}
			else if (pCode.equals("lblDebutLvl1000-1000")) {
				// Only the English texts of this group open with a line announcing that the race
				// is about to start; the French texts go straight to the rules.
				if (langue == 0)
					pCode = "The race is about to start! This is a quick game of 1000 kilometers and the winner of this race is the champion!";
				else if (langue == 1)
					pCode = "Ceci est une course rapide de 1000 kilomètres et celui qui la remportera sera le gagnant de la partie!";
			}
			else if (pCode.equals("lblDebutLvl5000-700")) {
				if (langue == 0)
					pCode = "You are in a 5000 points race! Through a couple of races of 700 kilometers with a possibility of extension to 1000, the first to reach the global score of 5000 points wins the game.";
				else if (langue == 1)
					pCode = "Vous êtes dans une partie à 5000 points. Au fil de quelques courses de 700 kilomètres avec possibilité d'extension à 1000, le premier à atteindre le pointage global de 5000 points remporte la partie!";
			}
			else if (pCode.equals("lblDebutLvl5000-1000")) {
				if (langue == 0)
					pCode = "You are in a 5000 points race! Through a couple of races, the first to reach the global score of 5000 points wins the game.";
				else if (langue == 1)
					pCode = "Vous êtes dans une partie à 5000 points. Au fil de quelques courses de 1000 kilomètres, le premier à atteindre le pointage global de 5000 points remporte la partie!";
			}

			else if (pCode.equals("lblTitreDebut1000")) {
				// The title keys are indexed only by the points target, 1000 or 5000. The race
				// length does not change the title.
				if (langue == 0)
					pCode = "Quick Game";
				else if (langue == 1)
					pCode = "Partie rapide";
			}
			else if (pCode.equals("lblTitreDebut5000")) {
				if (langue == 0)
					pCode = "Standard Game";
				else if (langue == 1)
					pCode = "Partie Standard";
			}

			else if (pCode.equals("Round")) {
				// The key "Round" shows as "Race" or "Course", which matches the race wording used
				// in the other texts.
				if (langue == 0)
					pCode = "Race";
				else if (langue == 1)
					pCode = "Course";
			}
			else if (pCode.equals("GagnePartie")) {
				// GagnePartie and GagneCourse return only a predicate starting in lower case. They
				// read as a sentence only after a player or team name has been put in front.
				if (langue == 0)
					pCode = "is the champion!";
				else if (langue == 1)
					pCode = "remporte la victoire!";
			}
			else if (pCode.equals("GagneCourse")) {
				if (langue == 0)
					pCode = "wins!";
				else if (langue == 1)
					pCode = "gagne la course!";
			}
			else if (pCode.equals("FinPartie")) {
				if (langue == 0)
					pCode = "End of the game";
				else if (langue == 1)
					pCode = "Fin de la partie";
			}
			

			else if (pCode.equals("PremierAJouer")) {
				// PremierAJouer ends with a colon (with a leading space in French) and is meant to
				// be followed by a name.
				if (langue == 0)
					pCode = "First to play:";
				else if (langue == 1)
					pCode = "Premier à jouer :";
			}
			else if (pCode.equals("PersonneAAtteint")) {
				if (langue == 0)
					pCode = "Nobody reached the finish line...";
				else if (langue == 1)
					pCode = "Personne n'a atteint la ligne d'arrivée...";
			}
			else if (pCode.equals("CPUExten")) {
				// CPUExten ends with a space in both languages, so a name appended directly reads
				// as a sentence. For example, the English text followed by a name yields "An
				// extension was called by " plus that name, with no extra separator needed.
				if (langue == 0)
					pCode = "An extension was called by ";
				else if (langue == 1)
					pCode = "Une extension a été demandée par ";
			}

			else if (pCode.equals("Jouez")) {
				// Jouez, Pigez and PigezVide are the turn prompts: play or discard, draw, and the
				// prompt shown when the draw pile is empty.
				if (langue == 0)
					pCode = "Play or discard a card";
				else if (langue == 1)
					pCode = "Jouez ou jetez une carte";
			}
			else if (pCode.equals("Pigez")) {
				if (langue == 0)
					pCode = "Draw a card";
				else if (langue == 1)
					pCode = "Pigez une carte";
			}
			else if (pCode.equals("PigezVide")) {
				if (langue == 0)
					pCode = "Touch the empty draw pile to start";
				else if (langue == 1)
					pCode = "Touchez la pile vide pour commencer";
			}
			
			else if (pCode.equals("Stats")) {
				// The statistics-screen labels run from Stats through Player1. Category and the
				// three Cat keys are headings, and the Nb and Ratio keys are row labels.
				if (langue == 0)
					pCode = "Statistics";
				else if (langue == 1)
					pCode = "Statistiques";
			}
			else if (pCode.equals("Category")) {
				if (langue == 0)
					pCode = "Categories";
				else if (langue == 1)
					pCode = "Catégories";
			}
			else if (pCode.equals("CatNbParties")) {
				if (langue == 0)
					pCode = "Game Count";
				else if (langue == 1)
					pCode = "Nombre de parties";
			}
			else if (pCode.equals("CatRatio")) {
				if (langue == 0)
					pCode = "Win Ratio";
				else if (langue == 1)
					pCode = "Taux de victoire";
			}
			else if (pCode.equals("CatBornes")) {
				if (langue == 0)
					pCode = "Milestones";
				else if (langue == 1)
					pCode = "Bornes";
			}
			else if (pCode.equals("NbSolo")) {
				if (langue == 0)
					pCode = "Single-player games";
				else if (langue == 1)
					pCode = "Parties solo";
			}
			else if (pCode.equals("NbMulti")) {
				if (langue == 0)
					pCode = "Multiplayer games";
				else if (langue == 1)
					pCode = "Parties multijoueur";
			}
			else if (pCode.equals("RatioGlobal")) {
				if (langue == 0)
					pCode = "Overall win ratio";
				else if (langue == 1)
					pCode = "Taux de victoire global";
			}
			else if (pCode.equals("RatioLvl0")) {
				if (langue == 0)
					pCode = "Versus CPU Level 1";
				else if (langue == 1)
					pCode = "Contre ordi niveau 1";
			}
			else if (pCode.equals("RatioLvl1")) {
				if (langue == 0)
					pCode = "Versus CPU Level 2";
				else if (langue == 1)
					pCode = "Contre ordi niveau 2";
			}
			else if (pCode.equals("RatioLvl2")) {
				if (langue == 0)
					pCode = "Versus CPU Level 3";
				else if (langue == 1)
					pCode = "Contre ordi niveau 3";
			}
			else if (pCode.equals("RatioLvl3")) {
				if (langue == 0)
					pCode = "Versus CPU Level 4";
				else if (langue == 1)
					pCode = "Contre ordi niveau 4";
			}
			else if (pCode.equals("NbBornes")) {
				if (langue == 0)
					pCode = "Milestones traveled";
				else if (langue == 1)
					pCode = "Bornes parcourus";
			}
			else if (pCode.equals("NbCoupFourre")) {
				if (langue == 0)
					pCode = "Coup Fourre";
				else if (langue == 1)
					pCode = "Coups fourrés effectués";
			}
			else if (pCode.equals("NbShutOut")) {
				if (langue == 0)
					pCode = "Shut Out";
				else if (langue == 1)
					pCode = "Blanchissages effectués";
			}
			else if (pCode.equals("NbDelayedAction")) {
				if (langue == 0)
					pCode = "Delayed Actions";
				else if (langue == 1)
					pCode = "Victoires à retardement";
			}
			else if (pCode.equals("NbP2")) {
				// Only the player counts 2, 3, 4 and 6 have keys. A string built for another
				// count, such as "NbP5", comes back as the key itself.
				if (langue == 0)
					pCode = "2 player games";
				else if (langue == 1)
					pCode = "Parties à 2 joueurs";
			}
			else if (pCode.equals("NbP3")) {
				if (langue == 0)
					pCode = "3 player games";
				else if (langue == 1)
					pCode = "Parties à 3 joueurs";
			}
			else if (pCode.equals("NbP4")) {
				if (langue == 0)
					pCode = "4 player games";
				else if (langue == 1)
					pCode = "Parties à 4 joueurs";
			}
			else if (pCode.equals("NbP6")) {
				if (langue == 0)
					pCode = "6 player games";
				else if (langue == 1)
					pCode = "Parties à 6 joueurs";
			}
			else if (pCode.equals("Player1")) {
				if (langue == 0)
					pCode = "Player 1";
				else if (langue == 1)
					pCode = "Joueur 1";
			}

			else if (pCode.equals("PileVide")) {
				// PileVide, PilePresqueVide and PileRedistribue are the draw-pile status messages.
				// The last one corresponds to the Redistribuer setting.
				if (langue == 0)
					pCode = "The draw pile is depleted";
				else if (langue == 1)
					pCode = "La pile de pige est vide";
			}
			else if (pCode.equals("PilePresqueVide")) {
				if (langue == 0)
					pCode = "Warning: The draw pile is almost depleted";
				else if (langue == 1)
					pCode = "Attention: la pile de pige est presque vide";
			}
			else if (pCode.equals("PileRedistribue")) {
				if (langue == 0)
					pCode = "The draw pile has been refilled";
				else if (langue == 1)
					pCode = "La pile de pige a été redistribuée";
			}
			else if (pCode.equals("CantDiscardIt")) {
				// From here through MauvaisRemedy each text explains why a chosen action was
				// refused. The key names the rule in French, and the branch supplies the wording
				// shown to the player.
				if (langue == 0)
					pCode = "Don't discard this!";
				else if (langue == 1)
					pCode = "On ne vous conseille pas de faire ça!";
			}
			else if (pCode.equals("erreurEntrerNoms")) {
				if (langue == 0)
					pCode = "You must enter a name for every player";
				else if (langue == 1)
					pCode = "Vous devez entrer le nom de tous les joueurs";
			}
			else if (pCode.equals("erreurNomsTropLong")) {
				// The 25-character limit appears here only as message text; this method checks no
				// name length.
				if (langue == 0)
					pCode = "Names must be no longer than 25 characters";
				else if (langue == 1)
					pCode = "Le nom d'un joueur ne peut dépasser 25 caractères";
			}
			else if (pCode.equals("PigerFirst")) {
				if (langue == 0)
					pCode = "Draw and fill your hand first";
				else if (langue == 1)
					pCode = "Pigez d'abord une carte";
			}
			else if (pCode.equals("SelectionnerFirst")) {
				if (langue == 0)
					pCode = "Select a card";
				else if (langue == 1)
					pCode = "Sélectionnez une carte";
			}
			else if (pCode.equals("DoitRemedier")) {
				// DoitRemedier and ReglerHazardDabord have nearly the same English text under two
				// different keys, while their French texts differ.
				if (langue == 0)
					pCode = "You must remedy to your hazard first";
				else if (langue == 1)
					pCode = "Vous devez régler votre problème d'abord";
			}
			else if (pCode.equals("DoitEtreSousLimite")) {
				if (langue == 0)
					pCode = "You are not under a speed limit";
				else if (langue == 1)
					pCode = "Vous n'êtes pas sous limite de vitesse";
			}
			else if (pCode.equals("DoitEtrePropreEquipe")) {
				if (langue == 0)
					pCode = "You must play this on your own team";
				else if (langue == 1)
					pCode = "Vous devez jouer cette carte sur votre équipe";
			}
			else if (pCode.equals("DoitRouler")) {
				if (langue == 0)
					pCode = "Your team needs a roll card";
				else if (langue == 1)
					pCode = "Vous devez roulez pour jouer cette carte";
			}
			else if (pCode.equals("DoitRoulerAdversaire")) {
				if (langue == 0)
					pCode = "This team isn't rolling";
				else if (langue == 1)
					pCode = "Cet adversaire ne roule pas";
			}
			else if (pCode.equals("SousLimite")) {
				if (langue == 0)
					pCode = "Your team is under a speed limit";
				else if (langue == 1)
					pCode = "Votre équipe est sous limite de vitesse";
			}
			else if (pCode.equals("DoitAvoirPointsExactes")) {
				// This is the rule that the tutorial text t56 spells out: a kilometer card that
				// would pass the goal cannot be played.
				if (langue == 0)
					pCode = "You need to reach exactly the goal";
				else if (langue == 1)
					pCode = "Vous devez atteindre le but exact";
			}
			else if (pCode.equals("PlusDeDeux200")) {
				// The English and French texts both state the limit of two 200 cards.
				if (langue == 0)
					pCode = "You can't play more than two 200s";
				else if (langue == 1)
					pCode = "Vous ne pouvez jouer plus de deux 200";
			}
			else if (pCode.equals("DejaLimiter")) {
				if (langue == 0)
					pCode = "This team is already under a speed limit";
				else if (langue == 1)
					pCode = "Cette équipe est déjà sous limite de vitesse";
			}
			else if (pCode.equals("DoitEtreAutreEquipe")) {
				if (langue == 0)
					pCode = "You must play this on an opponent's team";
				else if (langue == 1)
					pCode = "Vous devez jouer cette carte sur une équipe adverse";
			}
			else if (pCode.equals("AdversaireImmune")) {
				if (langue == 0)
					pCode = "This opponent is immune to this hazard";
				else if (langue == 1)
					pCode = "Cet adversaire est immunisé à cette attaque";
			}
			else if (pCode.equals("RouleDeja")) {
				if (langue == 0)
					pCode = "You are already rolling";
				else if (langue == 1)
					pCode = "Vous avancez déjà";
			}
			else if (pCode.equals("ReglerHazardDabord")) {
				if (langue == 0)
					pCode = "You must remedy your hazard first";
				else if (langue == 1)
					pCode = "Vous devez d'abord remédier à votre situation";
			}
			else if (pCode.equals("PasAccidenter")) {
				if (langue == 0)
					pCode = "You are not under an hazard";
				else if (langue == 1)
					pCode = "Vous n'avez rien à réparer";
			}
			else if (pCode.equals("MauvaisRemedy")) {
				if (langue == 0)
					pCode = "Wrong remedy for this hazard";
				else if (langue == 1)
					pCode = "Solution invalide pour votre problème";
			}

			else if (pCode.equals("PremiereFois")) {
				// PremiereFois, Vous and Suivant support the tutorial: the first-run offer, the
				// label for the human player, and the button that advances a step.
				if (langue == 0)
					pCode = "This is your first time playing. Would you like to take the tutorial?";
				else if (langue == 1)
					pCode = "Ceci est la première fois que vous jouez. Voulez-vous suivre le manuel d'instruction interractif?";
			}
			else if (pCode.equals("Vous")) {
				if (langue == 0)
					pCode = "You";
				else if (langue == 1)
					pCode = "Vous";
			}
			else if (pCode.equals("Suivant")) {
				if (langue == 0)
					pCode = "Next";
				else if (langue == 1)
					pCode = "Suivant";
			}
			
			else if (pCode.equals("t1")) {
				// The tutorial steps are keyed t1 upward, with letter suffixes such as t3b and t3c
				// for short labels. The numbering skips values such as t10, t14 and t17, so
				// traduire("t10") falls through every branch and returns "t10".
				if (langue == 0)
					pCode = "Welcome to Safe Trip or Not! Let's play a walkthough game against an Android opponent.";
				else if (langue == 1)
					pCode = "Bienvenue dans le didacticiel de Safe Trip or Not! Jouons une partie contre un adersaire contrôlé par un intelligence artificiel Android.";
			}
			else if (pCode.equals("t2")) {
				if (langue == 0)
					pCode = "The goal of the game is to race against individual opponents or paired-up ones to reach the goal of 1000 kilometers.";
				else if (langue == 1)
					pCode = "Le but du jeu est de faire la course contre un adversaire individuel ou accompagné pour parcourir les 1000 kilomètres le premier.";
			}
			else if (pCode.equals("t3")) {
				if (langue == 0)
					pCode = "Each player takes turn to play helpful cards on his team's deck or hazards on an opponent team's deck to slow them down.";
				else if (langue == 1)
					pCode = "À tour de rôle, les joueurs peuvent jouer une carte bénifique sur leur propre espace ou encore, une carte d'attaque sur l'espace d'un adversaire pour le ralentir.";
			}
			else if (pCode.equals("t3b")) {
				if (langue == 0)
					pCode = "Your deck";
				else if (langue == 1)
					pCode = "Votre espace";
			}
			else if (pCode.equals("t3c")) {
				// t3b and t3c are short labels rather than sentences. In French, t3c reads
				// "Adversaire", not a word-for-word version of the English text.
				if (langue == 0)
					pCode = "CPU's deck";
				else if (langue == 1)
					pCode = "Adversaire";
			}
			else if (pCode.equals("t4")) {
				if (langue == 0)
					pCode = "At the beginning of a turn, you always start by drawing a card from the draw pile.";
				else if (langue == 1)
					pCode = "Au début de son tour, un joueur commence toujours par piger une carte dans la pile de pige.";
			}
			else if (pCode.equals("t5")) {
				if (langue == 0)
					pCode = "Your hand appears on the side of the screen corresponding to your deck location and every turn, you can choose a card to play among those in your hand.";
				else if (langue == 1)
					pCode = "Votre main contenant vos cartes apparaît sur le côté de l'écran correspondant à l'emplacement de votre espace sur l'écran. À chaque tour, vous pouvez y choisir une carte pour la jouer.";
			}
			else if (pCode.equals("t6")) {
				if (langue == 0)
					pCode = "To move through kilometers, you need to play kilometer cards varying from 25, 50, 75, 100 to 200 points.";
				else if (langue == 1)
					pCode = "Pour parcourrir des kilomètres, votre équipe doit jouer des cartes de kilométrage allant de 25, 50, 75, 100 à 200 kilomètres.";
			}
			else if (pCode.equals("t7")) {
				// Several steps come in pairs: one text asks the player to select a card, and the
				// next (here t8) asks them to touch a deck to play it.
				if (langue == 0)
					pCode = "But to score kilometers, your team must first have an active roll card on its deck. Select the Green Light card in your hand.";
				else if (langue == 1)
					pCode = "Toutefois, pour franchir des kilomètres, votre équipe doit d'abord rouler. Sélectionnez le feu vert dans votre main.";
			}
			else if (pCode.equals("t8")) {
				if (langue == 0)
					pCode = "Touch your deck to activate the roll card on your team.";
				else if (langue == 1)
					pCode = "Touchez l'espace de votre équipe pour activer la lumière verte sur votre équipe.";
			}
			else if (pCode.equals("t9")) {
				if (langue == 0)
					pCode = "Good job! Now, let's watch as the opponent plays its turn.";
				else if (langue == 1)
					pCode = "Bien joué! Maintenant, observons pendant que l'adversaire joue son tour.";
			}
			else if (pCode.equals("t11")) {
				if (langue == 0)
					pCode = "He played a Green Light card as well to get started. It's your turn again, draw a card.";
				else if (langue == 1)
					pCode = "Il a lui aussi joué un feu vert pour commencer. C'est votre tour, pigez une carte.";
			}
			else if (pCode.equals("t12")) {
				if (langue == 0)
					pCode = "Let's travel a bit. Select the 100 kilometers card then touch your deck to play it.";
				else if (langue == 1)
					pCode = "Voyageons un peu. Sélectionnez la carte de 100 kilomètres et touchez ensuite votre espace pour la jouer.";
			}
			else if (pCode.equals("t13")) {
				if (langue == 0)
					pCode = "Great! You've already gained an edge against your opponent. You can look at your progress at the bottom of your deck or on the progression bar at the top of the screen.";
				else if (langue == 1)
					pCode = "Parfait! Vous avez déjà l'avantage par rapport à votre adversaire. Vous pouvez constater votre progression en regardant votre kilomètrage dans le bas de votre espace ou encore en jettant un coup d'oeil à la barre de progression dans le haut de l'écran.";
			}
			else if (pCode.equals("t15")) {
				// This step gives the speed-limit rule (only 25 or 50 kilometer cards), and t16
				// follows with the matching remedy.
				if (langue == 0)
					pCode = "Your opponent played a Speed :imit card against you! That means you can only play 25 or 50 kilometer cards.";
				else if (langue == 1)
					pCode = "Votre adversaire a utilisé une carte de limite de vitesse contre vous! Cela signifie que vous ne pouvez jouer que des cartes de 25 ou de 50 kilomètres maximum.";
			}
			else if (pCode.equals("t16")) {
				if (langue == 0)
					pCode = "Draw a card and then let's remove this hazard by selecting your End of Speed Limit card and placing it on your deck.";
				else if (langue == 1)
					pCode = "Pigez une carte et ensuite annulez cette attaque en jouant votre carte de fin de limite de vitesse sur votre espace.";
			}
			else if (pCode.equals("t18")) {
				if (langue == 0)
					pCode = "The Android won't give up so easily! He played an hazard card on you to deactivate your Roll card, preventing you from traveling.";
				else if (langue == 1)
					pCode = "L'intelligence Android ne baissera pas les bras si facilement! Il a joué une carte d'attaque sur vous pour désactiver votre feu vert et vous empêcher d'avancer.";
			}
			else if (pCode.equals("t19")) {
				if (langue == 0)
					pCode = "Draw a card to start your turn.";
				else if (langue == 1)
					pCode = "Pigez une carte pour commencer votre tour.";
			}
			else if (pCode.equals("t20")) {
				if (langue == 0)
					pCode = "Luckily, you have the corresponding remedy card to save the situation: the wrench. Select it.";
				else if (langue == 1)
					pCode = "Heureusement, vous detenez la carte de réparation correspondante pour sauver la situation soit la clé à molette. Sélectionnez-la.";
			}
			else if (pCode.equals("t21")) {
				if (langue == 0)
					pCode = "Use the wrench on your deck to fix your damaged car.";
				else if (langue == 1)
					pCode = "Utilisez la clé à molette sur votre espace pour réparer votre véhicule endommagé.";
			}
			else if (pCode.equals("t23")) {
				if (langue == 0)
					pCode = "Computer played a 200 and took the lead! Draw a card.";
				else if (langue == 1)
					pCode = "L'ordinateur a parcouru 200 kilomètres et a pris la tête. Pigez une carte.";
			}
			else if (pCode.equals("t24")) {
				// This is the rule that a roll card must be played again after a remedy before
				// more kilometers can be scored; DoitRouler is the matching refusal message.
				if (langue == 0)
					pCode = "After fixing an hazard upon you using a remedy, you need to get rolling again before playing more points. Use your Green Light card.";
				else if (langue == 1)
					pCode = "Après avoir recouvert d'une attaque, vous devez rouler de nouveau avant de pouvoir jouer d'autres points. Utilisez votre feu vert.";
			}
			else if (pCode.equals("t25")) {
				if (langue == 0)
					pCode = "Play it on your deck.";
				else if (langue == 1)
					pCode = "Jouez-le sur votre espace.";
			}
			else if (pCode.equals("t27")) {
				if (langue == 0)
					pCode = "Super Android Inteligence traveled 50 more kilometers. Draw a card to start your turn!";
				else if (langue == 1)
					pCode = "L'Android a parcouru 50 kilomètres additionels! Pigez une carte pour entamer votre tour.";
			}
			else if (pCode.equals("t28")) {
				if (langue == 0)
					pCode = "Let's have our revenge and use our Out of Gas hazard card on him!";
				else if (langue == 1)
					pCode = "Prenons notre revanche et vidons son réservoir d'essence! Sélectionnez la carte de panne d'essence située dans votre main.";
			}
			else if (pCode.equals("t29")) {
				if (langue == 0)
					pCode = "Place it on your opponent's deck!";
				else if (langue == 1)
					pCode = "Placez l'attaque sur l'espace de votre adversaire.";
			}
			else if (pCode.equals("t31")) {
				if (langue == 0)
					pCode = "Well done! Now, he will stay in place for a while. Because he couldn't do anything, he discarded. Draw a card!";
				else if (langue == 1)
					pCode = "Super! Ça va le garder en place pour un moment. Parce qu'il ne pouvait rien jouer, il a jeté une carte. Pigez pour commencer!";
			}
			else if (pCode.equals("t32")) {
				if (langue == 0)
					pCode = "Select and use your 200 kilometers on your deck.";
				else if (langue == 1)
					pCode = "Sélectionnez et utilisez votre carte de 200 kilomètres.";
			}
			else if (pCode.equals("t34")) {
				if (langue == 0)
					pCode = "Oh no! CPU used a Speed Limit card on you again!";
				else if (langue == 1)
					pCode = "Ho non! L'ordinateur a encore joué une carte de limite de vitesse sur vous!";
			}
			else if (pCode.equals("t35")) {
				// The steps t35 to t38 explain the coup fourré: holding the matching safety card,
				// the brief window to play it, touching the pop-up message, and drawing two cards
				// afterwards.
				if (langue == 0)
					pCode = "But we got more tricks under our sleeves. Because you have the corresponding special safety card in your hand, you have a brief moment during which you can play, if you are quick enough, what we call a Coup Fourré.";
				else if (langue == 1)
					pCode = "Mais nous avons plus d'un tour dans notre sac! Parce que vous possédez la carte d'immunité correspondante dans votre main, vous avez un court moment où vous pouvez, si vous êtes assez rapide, effectuer ce qu'on appelle un coup fourré.";
			}
			else if (pCode.equals("t36")) {
				if (langue == 0)
					pCode = "This allow you to immediatly play the Immunity Card you had that gives you a complete safety against this hazard for now and for the rest of the race.";
				else if (langue == 1)
					pCode = "Cela vous permet de jouer immédiatement la carte d'immunité dans votre main qui procure une protection totale contre cette attaque pour cette fois et pour d'éventuelles attaques.";
			}
			else if (pCode.equals("t37")) {
				if (langue == 0)
					pCode = "So, to play a Coup Fourré, touch the message that pop up every time you have the possibility to accomplish one.";
				else if (langue == 1)
					pCode = "Ceci étant dit, pour jouer un coup fourré, touchez le message qui apparaît à chaque fois que vous avez la possibilité d'en accomplir un.";
			}
			else if (pCode.equals("t38")) {
				if (langue == 0)
					pCode = "Once played, every subsequent player before you loose their turn and you now have to draw two cards to fill your hand and play again.";
				else if (langue == 1)
					pCode = "Une fois accomplit, tous les joueurs avant vous perdent leur tour et vous devez maintenant piger deux cartes pour remplir votre main et jouer.";
			}
			else if (pCode.equals("t39")) {
				if (langue == 0)
					pCode = "Now that you are safe against Speed Limits and Red Lights for the rest of the race, let's travel 100 more kilometers.";
				else if (langue == 1)
					pCode = "Maintenant que vous êtes protégé contre les limites de vitesse et les lumières rouges pour le restant de la course, parcourez 100 kilomètres supplémentaires.";
			}
			else if (pCode.equals("t41")) {
				if (langue == 0)
					pCode = "Computer remedied to his Out of Gas issue by using an Extra Gas Tank. Draw a card.";
				else if (langue == 1)
					pCode = "L'ordinateur a remédié à son problème d'essence en utilisant une réserve de gaz. Pigez une carte.";
			}
			else if (pCode.equals("t42")) {
				if (langue == 0)
					pCode = "Because the Android Intelligence is not rolling yet, you can't play your Flat Tire hazard on him right now. Travel 75 kilometers instead.";
				else if (langue == 1)
					pCode = "Du fait que l'Android ne roule pas encore, vous ne pouvez pas l'accidenter pour le moment. Parcourez 75 kilomètres.";
			}
			else if (pCode.equals("t44")) {
				if (langue == 0)
					pCode = "Computer wanted to play a Speed Limit on you but couldn't because of your safety. He used a Roll card instead.";
				else if (langue == 1)
					pCode = "L'intelligence Android voulait jouer une carte de limite de vitesse sur vous mais n'a pas pu à cause de votre immunité. Il a donc utilisé un feu vert.";
			}
			else if (pCode.equals("t45")) {
				if (langue == 0)
					pCode = "You drawed a 200 kilometers card! Let's play it!";
				else if (langue == 1)
					pCode = "Vous avez pigé un 200 kilomètres! Jouez-le.";
			}
			else if (pCode.equals("t47")) {
				if (langue == 0)
					pCode = "Android played a 100. Let's use your Flat Tire card to slow him down.";
				else if (langue == 1)
					pCode = "L'Android a joué une carte de 100 kilomètres. Crevez ses pneus pour le ralentir!";
			}
			else if (pCode.equals("t49")) {
				// The English and French texts here are both several sentences long and describe
				// the same sequence of events.
				if (langue == 0)
					pCode = "Computer had the safety card Puncture Proof Tires but didn't react quick enough to play it as a Coup Fourré! He played it normaly during his turn instead. But he still can play again after using a safety card even if not played as a Coup Fourré.";
				else if (langue == 1)
					pCode = "L'ordinateur avait en sa possession la carte d'immunité de pneus increvables mais n'a pas réagit assez rapidement pour la jouer en tant que coup fourré. Il l'a donc joué normalement durant son tour. Mais il peut tout de même jouer encore après l'avoir appliquée même si ce n'était pas un coup fourré.";
			}
			else if (pCode.equals("t50")) {
				if (langue == 0)
					pCode = "Note that you can see which kilometer cards have been played by pressing down for a second the scores below each deck. Draw a card.";
				else if (langue == 1)
					pCode = "Prenez note que vous pouvez consulter les cartes de kilomètrage jouées en appuyant pour un moment sur les scores situés en dessous des espaces. Pigez une carte.";
			}
			else if (pCode.equals("t51")) {
				if (langue == 0)
					pCode = "Now that he is immune to punctures and that you are immune to Red Lights and Speed Limits, you have many cards in your hand that you can't use and no card that you can play.";
				else if (langue == 1)
					pCode = "Maintenant que votre adversaire est protégé contre les crevaisons et que vous êtes immunisés contre les lumières rouges et les limites de vitesse, il y a plusieurs cartes dans votre main qui ne servirons plus et vous n'avez pour le moment aucune carte que vous pouvez utiliser.";
			}
			else if (pCode.equals("t52")) {
				if (langue == 0)
					pCode = "Let's discard any of the now useless card by selecting it in your hand and placing it on the discard pile.";
				else if (langue == 1)
					pCode = "Jetons une carte parmi celles inutilisables en la sélectionnant et en touchant ensuite la pile de rebut.";
			}
			else if (pCode.equals("t54")) {
				if (langue == 0)
					pCode = "Computer played 75 more points. Now, you would need some points to travel farther and hopefully, win this race. Draw a card.";
				else if (langue == 1)
					pCode = "L'Android a avancé de 75 points additionnels. Vous auriez besoin de plus de cartes de kilomètrage pour voyager et, espérons-le, remporter la course. Pigez.";
			}
			else if (pCode.equals("t55")) {
				// The 700-kilometer rule for 2, 3 and 6 player games matches the race lengths
				// named in the lblDebutLvl texts and the extension prompt keyed "extension?".
				if (langue == 0)
					pCode = "In 2, 3 and 6 player games, the goal of a race is to reach 700 kilometers. Once you reach it, you can decide whether or not to extend the game to 1000 kilometers depending on your opponent status and your own.";
				else if (langue == 1)
					pCode = "Dans les parties de 2, 3 ou 6 joueurs, le but est d'atteindre 700 kilomètres. Une fois atteint, vous pouvez décider de demander une extension de la course jusqu'à 1000 kilomètres selon votre statut et celui de vos adversaires.";
			}
			else if (pCode.equals("t56")) {
				if (langue == 0)
					pCode = "The catch is you can't play a kilometer card that would get you farther than the goal. So let's discard a card again and hope for a 25 kilometer card next turn.";
				else if (langue == 1)
					pCode = "Le problème est que vous ne pouvez pas parcourir des kilomètres qui vous ferez dépasser le but. Jetez donc une carte de votre choix et espérons en piger une de 25 kilomètres au prochain tour.";
			}
			else if (pCode.equals("t58")) {
				if (langue == 0)
					pCode = "Draw a card.";
				else if (langue == 1)
					pCode = "Pigez une carte.";
			}
			else if (pCode.equals("t59")) {
				if (langue == 0)
					pCode = "Hourray! A 25 kilometers card! Play it to reach the goal and win this round.";
				else if (langue == 1)
					pCode = "Fantastique, une carte de 25 kilomètres! Jouez-la pour atteindre le but et ainsi gagner la course.";
			}
			else if (pCode.equals("t60")) {
				if (langue == 0)
					pCode = "Because the computer is right behind you, let's not call for an extension and go straight to the next race.";
				else if (langue == 1)
					pCode = "Parce que l'ordinateur est juste derrière vous, ne demandez pas une extension et allez directement à la prochain course.";
			}
			else if (pCode.equals("t62")) {
				if (langue == 0)
					pCode = "Congratulation, you won! In a standard game, teams play through a serie of rounds until one of the teams reach the overall goal of 5000 points.";
				else if (langue == 1)
					pCode = "Félicitation, vous avez gagné! Ce jeu n'a désormais plus de secrets pour vous. Dans une partie standard, les équipes jouent à travers une série de courses jusqu'à ce que l'une d'elles atteigne le grand but de 5000 points.";
			}
			else if (pCode.equals("t63")) {
				// The English text gives specific bonus amounts (300 for playing no 200 card, 100
				// per safety), but the French text names the bonus kinds without amounts. Any
				// amount shown exists here only as text.
				if (langue == 0)
					pCode = "Bonus points are awarded to each team after a round for achievements such as 300 points for not playing any 200 kilometers card or 100 points for each Safety card played and many other.";
				else if (langue == 1)
					pCode = "Des points bonus sont attribués à chaque équipe à la fin d'une course pour récompenser divers actions comme par exemple le fait de n'avoir joué aucune carte de 200 kilomètres ou encore le fait d'avoir joué des cartes d'immunité et des coups fourrés";
			}
			else if (pCode.equals("lblFinTutorial")) {
				if (langue == 0)
					pCode = "Tutorial completed! Many challenges await you, develop your own strategies to overcome them! Good luck!";
				else if (langue == 1)
					pCode = "Didacticiel complété! Plusieurs défis vous attendent! Pour les surmonter, développez vos propres statégies. Bonne chance!";
			}

			//Fin du jeu
			else if (pCode.equals("TNextRound")) {
				// This is the end-of-game pair: TNextRound gives "Play next round" in English,
				// unlike "Next Round" for MancheSuivante, and TMainMenu gives "Main menu" or "Menu
				// principal".
				if (langue == 0)
					pCode = "Play next round";
				else if (langue == 1)
					pCode = "Manche suivante";
			}
			else if (pCode.equals("TMainMenu")) {
				if (langue == 0)
					pCode = "Main menu";
				else if (langue == 1)
					pCode = "Menu principal";
			}
			
		}
		// Every path reaches this return. It yields the translated text when a branch matched with
		// langue 0 or 1, and otherwise the original pCode. The value is never null here, because a
		// null key would already have thrown at the first equals call.
		return pCode;
	}
}
