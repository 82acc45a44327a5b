/*
 * Immunity card that lists the card ids it protects against and can also flag immunity to stop
 * cards. estImmuniteDe scans that list, and cloner carries both the list and the stop flag to the
 * copy.
 */
package modele;

public class CarteImmunite extends Carte {
    //region Attributs Privés
    private boolean _immuneStop = false;
    private String[] _tabIdCarteImmune;
    //endregion

    //region CONSTRUCTEUR
    public CarteImmunite(int pAssetId,String pImgPath, String pId, String[] pLstCartes, String pDescription){
        this.setIdAsset(pAssetId);
        this.setId(pId);
        // The array reference is stored as given, so later changes the caller makes to its
        // elements show up here.
        this._tabIdCarteImmune=pLstCartes;
        this.setDescription(pDescription);
    }

    /**
     * Only this constructor sets _immuneStop; the other one leaves it false.
     */
    public  CarteImmunite(int pAssetId,String pImgPath, String pId, String[] pLstCartes, String pDescription,boolean pImmuneStop){
        this.setIdAsset(pAssetId);
        this.setId(pId);
        this._tabIdCarteImmune=pLstCartes;
        this.setDescription(pDescription);
        this._immuneStop=pImmuneStop;
    }
    //endregion

    //région Méthodes publiques
    public  String[] getCartesImmunedTo()
    {
        return this._tabIdCarteImmune;
    }
    public boolean estImmuniteDe(String pId)
    {
        // Linear scan that returns on the first match. With ids {"X","Y"} and "Y", it returns true
        // at index 1. An empty array returns false, and a null entry throws NullPointerException.
        for(int compteur =0;compteur< _tabIdCarteImmune.length;compteur++)
        {
            if (_tabIdCarteImmune[compteur].equals(pId)) return true;
        }

        return  false;

    }

    public  Carte cloner(){
        // The copy gets the same id array reference, not a new array.
        return new CarteImmunite(this.getIdAsset(),this.getImgPath(),this.getId(),this._tabIdCarteImmune,this.getDescription(),this._immuneStop);
    }

    public boolean estImmuneStop() {
        return _immuneStop;
    }
    //endregion
}
