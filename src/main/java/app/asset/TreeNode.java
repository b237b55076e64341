/*
 * Declares one accessor returning an AthenaAsset as the node's children.
 */
package app.asset;

public abstract interface TreeNode {
    
    public abstract app.asset.AthenaAsset getChildren();
}
