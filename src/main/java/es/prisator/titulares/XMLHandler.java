package es.prisator.titulares;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** SAX Content Handler.  The job of this class is to
  *  take notifications from a SAX parser and 
  *  use them to populate the data object. */


public class XMLHandler extends DefaultHandler {
        private boolean in_item = false;
        private boolean in_titulo = false;
        private boolean in_link = false;
        private boolean in_descrip = false;
        private boolean in_fecha = false;
        /**
         * Replaced in startDocument, so each parse starts with an empty data set.
         */
        private ParsedXMLDataSet myParsedXMLDataSet = new ParsedXMLDataSet();
    	
        /** Tell the client what data was gathered. */
        public ParsedXMLDataSet getParsedData()
        {
                return (this.myParsedXMLDataSet);
        }
        
        @Override
        public void startDocument() throws SAXException{
                this.myParsedXMLDataSet = new ParsedXMLDataSet();
        }
        @Override
        public void endDocument() throws SAXException{
                // Nothing to do
        }

        /** Gets be called on opening tags 
          *   like:
          *  <tag>
          *   Can provide attribute(s), when 
          *    xml like:
          *  <tag attribute="attributeValue">*/
        @Override
        public void startElement(String namespaceURI, String localName, 
                                        String qName, Attributes atts) throws SAXException{
        	// cada vez que comienza un nuevo item aumenta el indice contador
        	if (localName.equals("item")) {
        		// Moves to a fresh slot before any child text arrives, so that item's fields
        		// append to an empty slot.
        		this.myParsedXMLDataSet.AumentarContador(1);
        		this.in_item = true;
        	}
        	// These checks run for every tag. The in_item check in characters keeps channel-level
        	// title, link and description text out of the arrays.
        	if (localName.equals("title")){
        		this.in_titulo = true;
        	} else if (localName.equals("link")) {
                    this.in_link = true;
        	} else if (localName.equals("description")) {
        		this.in_descrip = true;
        	} else if (localName.equals("pubDate")) {
                    this.in_fecha = true;
            }
        }

        /** Gets be called on closing tags like:
          * </tag> */
        @Override
        public void endElement(String namespaceURI, String localName, String qName) 
                throws SAXException{
        	// localName is only filled in when the parser reports namespaces, so rellenarFin asks
        	// for a namespace-aware parser.
        	if (localName.equals("item")) {
        		this.in_item = false;
        	}
        	if (localName.equals("title")) {
        		this.in_titulo = false;
        	} else if (localName.equals("link")) {
        		this.in_link = false;
        	} else if (localName.equals("description")) {
        		this.in_descrip = false;
        	} else if (localName.equals("pubDate")) {
        		this.in_fecha = false;
        	}
        }
        
        /**  Gets be called on the following structure:
         * <tag>characters</tag> */
        @Override
        public void characters(char ch[], int start, int length) {
                // Each open flag receives the text, so an element nested inside another tracked
                // element feeds both fields.
                if(this.in_item) {
                	if (this.in_titulo) {
                			myParsedXMLDataSet.setTitulo(new String(ch, start, length));
                	} 
                	if (this.in_link) {
                		myParsedXMLDataSet.setLink(new String(ch, start, length));
                	} 
                	if (this.in_descrip) {
                		myParsedXMLDataSet.setDescription(new String(ch, start, length));
                	}         
                	if (this.in_fecha) {
                		myParsedXMLDataSet.setFecha(new String(ch, start, length));
                	} 
                }
        }
}
