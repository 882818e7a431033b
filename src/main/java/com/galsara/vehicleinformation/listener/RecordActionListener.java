package com.galsara.vehicleinformation.listener;

/**
 * Declares the same three row actions as RecordClickListener; position identifies the row the user
 * acted on.
 */
public interface RecordActionListener {
    /**
     * Method to be called when on click of Share button
     * @param position
     */
    void onShare(int position);

    /**
     * Method to be called when on click of Delete button
     * @param position
     */
    void onDelete(int position);

    /**
     * Method to be called when on click of list item
     * @param position
     */
    void onOpen(int position);
}
