package com.galsara.vehicleinformation.listener;

/**
 * Implemented by the screen that shows the list; each position is an index into that screen's list
 * of records.
 */
public interface RecordClickListener {
    /**
     * Method to be called to callback when delete option selected
     * @param position
     */
    void onDelete(int position);

    /**
     * Method to be called to callback when share option selected
     * @param position
     */
    void onShare(int position);

    /**
     * Method to be called to callback when open option selected
     * @param position
     */
    void onOpen(int position);
}
