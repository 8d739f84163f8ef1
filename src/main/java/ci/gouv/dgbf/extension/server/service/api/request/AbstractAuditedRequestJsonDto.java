/*
 * Empty base type for request bodies, declaring no fields or methods.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

public abstract class AbstractAuditedRequestJsonDto {

}
