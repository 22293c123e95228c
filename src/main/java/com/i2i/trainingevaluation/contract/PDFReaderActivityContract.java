/*
 * View contract for the PDF reader, which only needs setup.
 */
package com.i2i.trainingevaluation.contract;

public interface PDFReaderActivityContract
{
    interface View
    {
        void initView();
    }
}
