/*
 * Collects RSS items in parallel arrays indexed by the current item counter ContadorTit.
 * XMLHandler calls AumentarContador(1) at each item start, so the first item lands at index 1 and
 * index 0 stays null. Setters append each text chunk, because SAX may split one element's text
 * across several characters calls. The item limit is ArrayTitulo.length (250). Once the counter
 * would reach 250, completo is set and every later setter and counter change is ignored.
 */
package es.prisator.titulares;

    public class ParsedXMLDataSet {
            private String Titulo = null;
            private String[] ArrayTitulo = new String[250];
            private String[] ArrayLink = new String[250];
            private String[] ArrayDescrip = new String[1250];
            private String[] ArrayFecha = new String[250];
            private int ContadorTit = 0;
            private boolean completo = false;
            
            public ParsedXMLDataSet() {

            }

            public String getFecha(int pindice) {
            	return ArrayFecha[pindice];
            }

            public void setFecha(String extractedString) {
            	// After the limit is hit, the last stored item is not overwritten by overflow
            	// items.
            	if (completo) {
            		return;
            	}
            	// The null check keeps the first chunk from being concatenated onto "null".
            	if(ArrayFecha[ContadorTit] == null) {
            		ArrayFecha[ContadorTit] = extractedString;
            	} else {
            		ArrayFecha[ContadorTit] = ArrayFecha[ContadorTit] + extractedString;
            	}
            
            }
            
            public String getTitulo(){
                    return Titulo;
            }

            public void setTitulo(String extractedString){
            	if (completo) {
            		return;
            	}
            	if(ArrayTitulo[ContadorTit] == null) {
            		ArrayTitulo[ContadorTit] = extractedString;
            	} else {
            		ArrayTitulo[ContadorTit] = ArrayTitulo[ContadorTit] + extractedString;
            	}
            	// Titulo mirrors the title accumulated so far for the current item, so getTitulo
            	// returns the latest item's title.
            	Titulo = ArrayTitulo[ContadorTit];
            }
            
            public void setLink(String extractedString){
            	if (completo) {
            		return;
            	}
            	if(ArrayLink[ContadorTit] == null) {
            		ArrayLink[ContadorTit] = extractedString;
            	} else {
            		ArrayLink[ContadorTit] = ArrayLink[ContadorTit] + extractedString;
            	}
            }
            
            public void setDescription(String extractedString){
            	if (completo) {
            		return;
            	}
            	if(ArrayDescrip[ContadorTit] == null) {
            		ArrayDescrip[ContadorTit] = extractedString;
            	} else {
            		ArrayDescrip[ContadorTit] = ArrayDescrip[ContadorTit] + extractedString;
            	}
            }
            
            /**
             * Returns the index of the last item started. Because items start at 1, this also
             * equals the number of items stored.
             */
            public int toContador() {
            	return (ContadorTit);
            }
            
            public String SacarTitulo(int pindice)  {
            	return(ArrayTitulo[pindice]);
            }
            
            public String SacarDescripcion(int pindice) {
            	return(ArrayDescrip[pindice]);
            }
            
            public String SacarLink(int pindice) {
            	return(ArrayLink[pindice]);
            }
            
            public void AumentarContador(int pnumero) {
            	if (completo) {
            		return;
            	}
            	// For example, at ContadorTit 249 with pnumero 1, the sum 250 is not below 250, so
            	// the counter stays 249 and completo becomes true.
            	if (ContadorTit + pnumero >= 0 && ContadorTit + pnumero < ArrayTitulo.length) {
            		ContadorTit = ContadorTit + pnumero;
            	} else {
            		completo = true;
            	}
            }
    }
