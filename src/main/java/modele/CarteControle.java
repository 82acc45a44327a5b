/*
 * Card that records the id of the card able to counter it. estCounter tests a given id against
 * that id, and cloner rebuilds the card by passing its stored values back to the constructor.
 */
package modele;

public class CarteControle extends Carte {
    //région Attributs privés
    private String _idCounter;

    //endregion

    //region CONSTRUCTEUR
    public CarteControle(int pAssetId,String pImgPath, String pId, String pIdCounter, String pDescription){
        this.setIdAsset(pAssetId);
        this.setId(pId);
        this._idCounter=pIdCounter;
        this.setDescription(pDescription);
    }
    //endregion

    //région Méthodes publiques
    public Carte cloner(){
        return new CarteControle(this.getIdAsset(),this.getImgPath(),this.getId(),this._idCounter,this.getDescription());
    }

    /**
     * Exact, case-sensitive String.equals match; throws NullPointerException if the card was built
     * with a null counter id.
     */
    public boolean estCounter(String pIdCounter)
    {
        return _idCounter.equals(pIdCounter);
    }

    public String getIdCounter() {
        return _idCounter;
    }

    public void setIdCounter(String pIdCounter) {
        this._idCounter = pIdCounter;
    }
    //endregion
}
