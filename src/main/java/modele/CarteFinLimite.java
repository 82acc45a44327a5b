/*
 * Card holding a single id, passed in as pIdCounter and read back through getIdControle. cloner
 * rebuilds it from the same asset index, id, that stored id and description.
 */
package modele;

public class CarteFinLimite extends Carte {
    private String _idCounter;

    //region CONSTRUCTEUR
    public CarteFinLimite(int pAssetId, String pImgPath, String pId, String pIdCounter, String pDescription){
        this.setIdAsset(pAssetId);
        this.setId(pId);
        this._idCounter=pIdCounter;
        this.setDescription(pDescription);
    }
    //endregion

    //région Méthodes publiques
    public Carte cloner(){
        return new CarteFinLimite(this.getIdAsset(),this.getImgPath(),this.getId(),this._idCounter,this.getDescription());
    }

    /**
     * Returns the value given as pIdCounter at construction; no setter can change it.
     */
    public String getIdControle() {
        return _idCounter;
    }
    //endregion
}
